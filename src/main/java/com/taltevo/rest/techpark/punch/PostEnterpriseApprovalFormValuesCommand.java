package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.util.StringHelper;

/**
 * Bundles two commands from different packages. postFormValueCommand is a generalformv2
 * PostGeneralFormValuesCommand and postApprovalCommand is a general_approval
 * PostGeneralFormValCommand. Their similar names make them easy to swap.
 */
public class PostEnterpriseApprovalFormValuesCommand {
    private PostGeneralFormValuesCommand postFormValueCommand;
    private PostGeneralFormValCommand postApprovalCommand;

    public PostGeneralFormValuesCommand getPostFormValueCommand() {
        return postFormValueCommand;
    }

    public void setPostFormValueCommand(PostGeneralFormValuesCommand postFormValueCommand) {
        this.postFormValueCommand = postFormValueCommand;
    }

    public PostGeneralFormValCommand getPostApprovalCommand() {
        return postApprovalCommand;
    }

    public void setPostApprovalCommand(PostGeneralFormValCommand postApprovalCommand) {
        this.postApprovalCommand = postApprovalCommand;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
