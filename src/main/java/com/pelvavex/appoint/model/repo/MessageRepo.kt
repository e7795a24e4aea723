/*
 * Forwards a single account lookup to MessageAPi and returns its Single unchanged, so threading
 * and errors stay with the subscriber.
 */
package com.pelvavex.appoint.model.repo

import com.pelvavex.appoint.model.remote.MessageAPi
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.message.model.data.MessageUserInfo

import io.reactivex.Single

class MessageRepo(private val remote: MessageAPi) {
    /**
     * Fetches MessageUserInfo for accid.
     */
    fun getMessageUserInfo(accid: String): Single<BaseJson<MessageUserInfo>> {
        return remote.getMessageUserInfo(accid)
    }
}
