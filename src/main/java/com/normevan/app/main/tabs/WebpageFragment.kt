/*
 * Declares two file-private string constants that can serve as fragment argument keys.
 */
package com.normevan.app.main.tabs

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
