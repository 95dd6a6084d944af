package com.app.sportydy.function.jump

/**
 * forward drives AppJumpUtils.appJump; name becomes the title.
 */
class JumpBean {
    var id: Int = 0
    // 名称 title
    var name: String? = null
    // 转发路径 forward
    var forward: String? = null
    var url: String? = null
    // content description
    var content: String? = null
}
