/*
 * Lets a page ask its host to show another pager page by index.
 */
package com.normevan.app.main

interface PageChanger {
    fun changePage(page: Int)
}
