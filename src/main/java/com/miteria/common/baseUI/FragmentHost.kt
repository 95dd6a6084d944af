package com.miteria.common.baseUI

/**
 * Marks an activity that hosts fragments placed through FragmentUtils.
 */
interface FragmentHost
