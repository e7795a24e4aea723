/*
 * Empty open base type for request classes to extend.
 */
package com.pelvavex.base.model.data

open class BaseRequest
