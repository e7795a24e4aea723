/*
 * Declares a class whose companion object has no members.
 */
package com.pelvavex.appoint

class SpConstant {
    companion object
}
