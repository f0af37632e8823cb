package com.zenridor.reads.usercenter.ui.fragment

import androidx.fragment.app.Fragment

/** The user center tab; only its refresh event is used so far. */
class UserCenterFragment : Fragment() {

    /** Sent on the Bus when the user's data changed (a purchase, say) and the user center should reload. */
    class UserCenterFragmentRefresh
}
