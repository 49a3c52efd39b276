/*
 * Holds the chosen client or supplier as LiveData. selectTarget uses setValue, so callers must be
 * on the main thread.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytatix.operator.pojo.TargetClient

public class SelectTargetViewModel : ViewModel() {
  public val target: MutableLiveData<TargetClient> = MutableLiveData<TargetClient>()

  public fun selectTarget(targetClient: TargetClient) {
    target.value = targetClient
}
}
