package com.miteria.common.baseUI

/**
 * The same contract as BaseView, under the name some views implement.
 */
interface IBaseView : BaseView
