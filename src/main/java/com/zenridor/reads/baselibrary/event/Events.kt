/*
 * Plain event types that carry only their payload: a login state, night mode, or a novel id or
 * model with its list position.
 */
package com.zenridor.reads.baselibrary.event

import com.zenridor.reads.baselibrary.data.protocol.NormalNovel

class CreateNovelSuccessEvent

class LoginStateEvent(val isLogin: Boolean)

class NightModeEvent(val isNight: Boolean)

class NovelDeleteEvent(val novelId: Int, val position: Int)

class NovelSettingEvent(val model: NormalNovel, val position: Int)
