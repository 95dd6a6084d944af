/*
 * Declares the callback through which a view receives the home page data bundle.
 */
package com.app.sportydy.match.view

import com.app.sportydy.function.match.bean.MatchHomeAllData
import com.miteria.common.baseUI.BaseView

interface MatchHomeView: BaseView {
    
    fun onHomeData(data: MatchHomeAllData)
    
}
