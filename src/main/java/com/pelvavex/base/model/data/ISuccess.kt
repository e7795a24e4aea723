/*
 * Contract for result types that can report their own success.
 */
package com.pelvavex.base.model.data

interface ISuccess {
   fun isSuccess():Boolean
}
