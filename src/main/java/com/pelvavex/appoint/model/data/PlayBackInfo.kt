/*
 * Mutable holder for one playback record's fields, each defaulting to an empty string except
 * last_time.
 */
package com.pelvavex.appoint.model.data

data class PlayBackInfo(
    var announce_list: String = "",
    var announce_sqlite: String ="",
    var chatlist: String ="",
    var last_time: Any = Any(),
    var lobby_chatlist: String ="",
    var lobby_sqlite: String ="",
    var lobby_timeChat: String ="",
    var room_name: String ="",
    var sqlite: String ="",
    var timeAnnounce: String ="",
    var timeChat: String = "",
    var token: String = "",
    var vod: String ="",
    var vodName: String ="",
)
