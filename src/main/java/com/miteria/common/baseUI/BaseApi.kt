package com.miteria.common.baseUI

/**
 * The same as BaseModel, under the name the api models extend.
 */
abstract class BaseApi<S> : BaseModel<S>()
