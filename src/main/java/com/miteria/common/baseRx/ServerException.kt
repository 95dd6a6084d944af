package com.miteria.common.baseRx

import java.io.IOException

/**
 * An error answer of the server. It is an IOException, so OkHttp lets an interceptor throw it and
 * the request's subscriber receives it in onError.
 */
class ServerException(message: String) : IOException(message)
