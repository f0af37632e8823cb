package com.zenridor.reads.usercenter.ui.activity

import android.app.Activity

class LoginActivity : Activity()
