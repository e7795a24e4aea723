/*
 * Declares an empty class with no fields, so an instance carries nothing but its type.
 */
package com.pelvavex.course1v1.model.event

class RefreshClassStatus
