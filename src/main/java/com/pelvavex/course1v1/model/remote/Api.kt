/*
 * Exposes the imported DOMAIN_NAME value under the name COURSE1V1_DOMAIN_NAME.
 */
package com.pelvavex.course1v1.model.remote

import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME

val COURSE1V1_DOMAIN_NAME = DOMAIN_NAME
