/*
 * Plain event object that only carries one read-only router string.
 */
package com.taltevo.android.vendor.module.aclink.main.face.event

class GetAclinkSyncMessageEvent(val router: String)
