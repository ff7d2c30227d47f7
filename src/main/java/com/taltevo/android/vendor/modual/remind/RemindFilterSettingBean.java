/*
 * Holds three kinds of remind filter options: tags, source types and creator types. Each kind has
 * an available list and a selected list. Selected lists are created lazily by the add methods.
 * Contains checks return false and remove methods do nothing while a selected list is null.
 * Selected tags store tag ids and selected sources store source-type strings taken from the DTOs,
 * while creator types are byte values kept as they are.
 */
package com.taltevo.android.vendor.modual.remind;

import com.taltevo.rest.remind.dto.RemindSourceDTO;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.ArrayList;
import java.util.List;

public class RemindFilterSettingBean {

	/**
	 * Available options stay null until set from outside. The addAll methods do nothing while they
	 * are null.
	 */
	private List<RemindTagsDTO> tagsList;
	private List<RemindSourceDTO> sourceTypeList;
	private List<Byte> creatorTypeList;

	/**
	 * Null until a setter or the first add call creates it.
	 */
	private List<Long> selectedTagsList;
	private List<String> selectedSourceTypeList;
	private List<Byte> selectedCreatorTypeList;

	public List<RemindTagsDTO> getTagsList() {
		return tagsList;
	}

	/**
	 * Setters store the caller's list itself, so later add and remove calls change that same list.
	 */
	public void setTagsList(List<RemindTagsDTO> tagsList) {
		this.tagsList = tagsList;
	}

	public List<RemindSourceDTO> getSourceTypeList() {
		return sourceTypeList;
	}

	public void setSourceTypeList(List<RemindSourceDTO> sourceTypeList) {
		this.sourceTypeList = sourceTypeList;
	}

	public List<Byte> getCreatorTypeList() {
		return creatorTypeList;
	}

	public void setCreatorTypeList(List<Byte> creatorTypeList) {
		this.creatorTypeList = creatorTypeList;
	}

	public List<Long> getSelectedTagsList() {
		return selectedTagsList;
	}

	public void setSelectedTagsList(List<Long> selectedTagsList) {
		this.selectedTagsList = selectedTagsList;
	}

	public List<String> getSelectedSourceTypeList() {
		return selectedSourceTypeList;
	}

	public void setSelectedSourceTypeList(List<String> selectedSourceTypeList) {
		this.selectedSourceTypeList = selectedSourceTypeList;
	}

	public List<Byte> getSelectedCreatorTypeList() {
		return selectedCreatorTypeList;
	}

	public void setSelectedCreatorTypeList(List<Byte> selectedCreatorTypeList) {
		this.selectedCreatorTypeList = selectedCreatorTypeList;
	}

	/**
	 * 标签管理相关
	 */

	public boolean isContainsTag(Long selectedTag){
		// A null selection counts as nothing selected.
		if(selectedTagsList!=null){
			return selectedTagsList.contains(selectedTag);
		}
		return false;
	}
	public void addTag(Long selectedTag){
		if(selectedTagsList==null){
			selectedTagsList = new ArrayList<>();
		}
		// The contains check keeps duplicates out: adding 7 twice leaves [7].
		if(!selectedTagsList.contains(selectedTag)){
			selectedTagsList.add(selectedTag);
		}
	}
	/**
	 * Replaces the whole selection with the ids of every non-null tag DTO. While tagsList is null
	 * the current selection stays untouched.
	 */
	public void addAllTags(){
		if(tagsList==null){
			return;
		}
		if(selectedTagsList==null){
			selectedTagsList = new ArrayList<>();
		}
		selectedTagsList.clear();
		for (RemindTagsDTO dto : tagsList) {
			if(dto!=null){
				selectedTagsList.add(dto.getId());
			}
		}
	}
	public void removeTag(Long selectedTag){
		if(selectedTagsList==null){
			return;
		}
		// A Long argument picks List.remove(Object), so the first equal id is removed, not an
		// index.
		selectedTagsList.remove(selectedTag);
	}
	/**
	 * Clearing keeps the list non-null, so later adds reuse it.
	 */
	public void removeAllTags(){
		if(selectedTagsList==null){
			return;
		}
		selectedTagsList.clear();
	}

	/**
	 * 通告来源相关
	 */

	public boolean isContainsSourceType(String selectedSourceType){
		if(selectedSourceTypeList != null){
			return selectedSourceTypeList.contains(selectedSourceType);
		}
		return false;
	}
	public void addSourceType(String selectedSourceType){
		if(selectedSourceTypeList == null){
			selectedSourceTypeList = new ArrayList<>();
		}
		if(!selectedSourceTypeList.contains(selectedSourceType)){
			selectedSourceTypeList.add(selectedSourceType);
		}
	}
	/**
	 * Works like addAllTags but collects source-type strings, skipping null DTOs.
	 */
	public void addAllSourceType(){
		if(sourceTypeList == null){
			return;
		}
		if(selectedSourceTypeList == null){
			selectedSourceTypeList = new ArrayList<>();
		}
		selectedSourceTypeList.clear();
		for (RemindSourceDTO dto : sourceTypeList) {
			if(dto != null){
				selectedSourceTypeList.add(dto.getSourceType());
			}
		}
	}
	public void removeSourceType(String selectedSourceType){
		if(selectedSourceTypeList == null){
			return;
		}
		// A String argument removes by value, the first equal entry.
		selectedSourceTypeList.remove(selectedSourceType);
	}
	public void removeAllSourceType(){
		if(selectedSourceTypeList == null){
			return;
		}
		selectedSourceTypeList.clear();
	}

	/**
	 * 创建人类型相关
	 */

	public boolean isContainsCreator(Byte selectedCreator){
		if(selectedCreatorTypeList != null){
			return selectedCreatorTypeList.contains(selectedCreator);
		}
		return false;
	}
	public void addCreator(Byte selectedCreator){
		if(selectedCreatorTypeList == null){
			selectedCreatorTypeList = new ArrayList<>();
		}
		if(!selectedCreatorTypeList.contains(selectedCreator)){
			selectedCreatorTypeList.add(selectedCreator);
		}
	}
	public void addAllCreator(){
		if(creatorTypeList == null){
			return;
		}
		if(selectedCreatorTypeList == null){
			selectedCreatorTypeList = new ArrayList<>();
		}
		selectedCreatorTypeList.clear();
		// Copies the creator types directly, so null entries are kept, unlike the DTO loops that
		// skip nulls.
		selectedCreatorTypeList.addAll(creatorTypeList);
	}
	public void removeCreator(Byte selectedCreator){
		if(selectedCreatorTypeList == null){
			return;
		}
		// A Byte argument picks List.remove(Object), so a value is removed and not the entry at
		// that index.
		selectedCreatorTypeList.remove(selectedCreator);
	}
	public void removeAllCreator(){
		if(selectedCreatorTypeList == null){
			return;
		}
		selectedCreatorTypeList.clear();
	}
}
