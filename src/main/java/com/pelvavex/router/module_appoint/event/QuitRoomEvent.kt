/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.pelvavex.router.module_appoint.event

class QuitRoomEvent
