/*
 * Constant path string used to look up the message module's service.
 */
package com.pelvavex.router.module_message

object ModuleMessageRouterPath {

    const val  messageService="/module_message/MessageService"

}
