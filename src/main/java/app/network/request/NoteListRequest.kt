package app.network.request

import java.util.HashMap

suspend fun getNoteList(repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    // A page size of 9999 on page 1 asks for the whole list in a single request.
    params["pageSize"] = "9999"
    params["page"] = "1"
    return repository.getLoginService().getNoteList(params)
}
