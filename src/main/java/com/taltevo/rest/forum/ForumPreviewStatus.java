/*
 * Maps three post preview states to the byte codes 0, 1 and 2. fromCode turns a stored code back
 * into its constant.
 */
package com.taltevo.rest.forum;

/**
 * <ul>帖子预览状态 , 0-waitPreview待预览; 1-previewApproval预览通过 ; 2-previewRefuse预览拒绝
 * <li>WAIT_PREVIEW: 待预览</li>
 * <li>PREVIEW_APPROVAL: 预览通过</li>
 * <li>PREVIEW_REFUSE: 预览拒绝</li>
 * </ul>
 */
public enum ForumPreviewStatus {

	WAIT_PREVIEW((byte) 0),
	PREVIEW_APPROVAL((byte) 1),
	PREVIEW_REFUSE((byte) 2);
	private Byte code;

	private ForumPreviewStatus(Byte code) {
		this.code = code;
	}

	public Byte getCode() {
		return code;
	}

	/**
	 * Returns null for a null code and also when no constant matches, for example code 3, so
	 * callers must check the result for null.
	 */
	public static ForumPreviewStatus fromCode(Byte code) {
		if (code == null) {
			return null;
		}
		for (ForumPreviewStatus type : ForumPreviewStatus.values()) {
			if (type.code == code) {
				return type;
			}
		}
		return null;
	}
}
