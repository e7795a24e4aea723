/*
 * Re-exports the imported DOMAIN_NAME value as COMMON_DOMAIN_NAME for code in this remote package.
 */
package com.pelvavex.adjust.model.remote

import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME

val COMMON_DOMAIN_NAME = DOMAIN_NAME
