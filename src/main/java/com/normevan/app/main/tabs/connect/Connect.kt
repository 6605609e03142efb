/*
 * Immutable data class holding an Int icon plus text and link strings; equality compares all three
 * fields.
 */
package com.normevan.app.main.tabs.connect

data class Connect(val icon: Int, val text: String, val link: String)
