/*
 * Suspend extensions that give UserViewModel named calls, each forwarding either to a handler or
 * straight to api. Where the handler's result is untyped, an as cast turns it into ApiResult<*>.
 */
package com.landeno.rjyczj.hidden.ui

import app.network.ApiResult
import app.ui.handlers.UserDataRefresher
import app.ui.handlers.UserModelLoader
import app.ui.handlers.UserSettingSaver
import app.ui.handlers.loginCall
import app.ui.handlers.sendMobileCodeCoroutine

// UserViewModel's calls as its Kotlin callers make them: the account,
// note and order calls of the screens, each on the handler or API call that does the work.

suspend fun UserViewModel.sendSmsCode(phone: String) = sendMobileCodeCoroutine(this, phone) as ApiResult<*>
suspend fun UserViewModel.phoneLogin(phone: String, code: String) = loginCall(this, phone, code)
suspend fun UserViewModel.logout() = api.logout()
/**
 * The as cast throws if load returns anything other than an ApiResult, including null.
 */
suspend fun UserViewModel.userModelLoader() = UserModelLoader(this).load() as ApiResult<*>
suspend fun UserViewModel.addNote(content: String, urls: String?) = api.addNote(content, urls)
suspend fun UserViewModel.vipList() = UserDataRefresher(this).refresh() as ApiResult<*>
/**
 * noteRequestTask creates an order from the product id and the pay type.
 */
suspend fun UserViewModel.noteRequestTask(productId: String, payType: String) = api.createOrder(productId, payType)
suspend fun UserViewModel.userSettingSaver(orderNo: String, payType: String) = UserSettingSaver(this, orderNo, payType).save() as ApiResult<*>
