/*
 * No-argument action that does nothing, for places that need a callback but no work.
 */
package com.brivetia.newstong.adapter

class NewsbookTopViewHolder3EmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
