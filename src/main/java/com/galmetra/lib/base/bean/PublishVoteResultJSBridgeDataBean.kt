/*
 * Three mutable string fields that default to empty strings, never null.
 */
package com.galmetra.lib.base.bean

data class PublishVoteResultJSBridgeDataBean(var voteId: String = "", var voteType: String = "",
                                             var actMatId: String = "")
