/*
 * Declares an empty interface that adds no methods or behavior.
 */
package com.pelvavex.ui.loadhelper;

public interface IModuleAction {

}
