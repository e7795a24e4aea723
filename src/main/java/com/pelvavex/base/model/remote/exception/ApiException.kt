/*
 * IOException subtype carrying just a message, so IOException handlers catch it.
 */
package com.pelvavex.base.model.remote.exception

import java.io.IOException

class ApiException(message: String) : IOException(message)
