package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import app.network.request.ApiRepository

suspend fun userFetchCoroutine(vm: UserViewModel, keyword: String): ApiResult<*> {
    val repository = vm.api as ApiRepository
    // The list is only mapped, never stored.
    return repository.getArticleList(keyword)
}
