/*
 * Fetches the whole organization tree and, on the background result path, flattens it into a list
 * that refreshes the organization cache. Each tree node is first converted into an
 * OrganizationDTO; a node named "全部" is skipped together with its subtree. The converted tree is
 * then walked depth-first, parent before children, into one list. That list is stored under the
 * root's id. If the root itself is named "全部", the cache is not updated.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

public class ListAllTreeOrganizationsRequest extends RestRequestBase {
	private static final String TAG = ListAllTreeOrganizationsRequest.class.getSimpleName();
    public ListAllTreeOrganizationsRequest(Context context, ListAllTreeOrganizationsCommand command) {
        super(context, command);
        setApi("/org/listAllTreeOrganizations");
        setResponseClazz(ListAllTreeOrganizationsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

		// The conversion and cache write run in a WeakAsyncTask bound to the context. It returns
		// null because there is nothing to pass back.
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
			@Override
			protected Object doInBackground(Object target, Object... params) {
				ListAllTreeOrganizationsRestResponse restResponse = (ListAllTreeOrganizationsRestResponse) ListAllTreeOrganizationsRequest.this.getRestResponse();
				OrganizationTreeDTO dto = restResponse.getResponse();
				// The root is converted here only to test whether it is excluded and to read its
				// id; the list below converts the tree a second time.
				OrganizationDTO organizationDTO = toOrganizationDTO(dto, null);
				if (organizationDTO != null)
				{
					List<OrganizationDTO> cacheDtos = getOrganizationDTOList(dto, null);
					Long id = organizationDTO.getId();
					// For example, a root 1 with children 2 and 3, where 2 has a child 4, gives
					// the list [1, 2, 4, 3] under id 1.
					OrganizationCache.updateAll(ListAllTreeOrganizationsRequest.this.getContext(), id, cacheDtos);
				}
				return null;
			}
		});
    }

    /**
     * Callers must make sure the node converts to a non-null DTO, as doInBackground does, because
     * the walk reads the converted root's children.
     */
    private List<OrganizationDTO> getOrganizationDTOList(OrganizationTreeDTO treeDTO, OrganizationTreeDTO parentTreeDTO) {
		List<OrganizationDTO> dtos = new ArrayList<OrganizationDTO>();
		OrganizationDTO organizationDTO = toOrganizationDTO(treeDTO, parentTreeDTO);
		getOrganizationDTO(organizationDTO, dtos);
		return dtos;
	}

	private OrganizationDTO toOrganizationDTO(OrganizationTreeDTO treeDTO, OrganizationTreeDTO parentTreeDTO) {
    	OrganizationDTO organizationDTO = null;
		// A node named exactly "全部" returns null before its children are built, so its whole
		// subtree is left out.
		if ("全部".equals(treeDTO.getOrganizationName())) {
			return organizationDTO;
		}
		organizationDTO = new OrganizationDTO();
		organizationDTO.setId(treeDTO.getOrganizationId());
		organizationDTO.setName(treeDTO.getOrganizationName());
		organizationDTO.setParentId(treeDTO.getParentId());
		organizationDTO.setPath(treeDTO.getPath());
		organizationDTO.setDirectlyEnterpriseId(treeDTO.getDirectlyEnterpriseId());
		organizationDTO.setGroupType(treeDTO.getGroupType());
		// parentName is copied from the parent tree node's name. The root is called with a null
		// parent, so it gets none.
		if (parentTreeDTO != null) {
			organizationDTO.setParentName(parentTreeDTO.getOrganizationName());
		}

		// Every converted node gets a child list, which is empty when the node has no trees.
		List<OrganizationDTO> childrens = new ArrayList<OrganizationDTO>();
		List<OrganizationTreeDTO> treeDTOList = treeDTO.getTrees();
		if (treeDTOList != null) {
			for (OrganizationTreeDTO dto: treeDTOList) {
				OrganizationDTO cDTO = toOrganizationDTO(dto, treeDTO);
				// Skipped children leave no placeholder, so the list holds only converted nodes.
				if (cDTO != null) {
					childrens.add(cDTO);
				}
			}
		}
		organizationDTO.setChildrens(childrens);
		return organizationDTO;
	}

	/**
	 * A pre-order walk: each node is added before its children, recursively, into the shared dtos
	 * list.
	 */
	private void getOrganizationDTO(OrganizationDTO dto, List<OrganizationDTO> dtos)
	{
		dtos.add(dto);
		List<OrganizationDTO> dtos2 = dto.getChildrens();
		if (dtos2 != null)
		{
			for (OrganizationDTO dto2: dtos2)
			{
				getOrganizationDTO(dto2, dtos);
			}
		}
	}
}
