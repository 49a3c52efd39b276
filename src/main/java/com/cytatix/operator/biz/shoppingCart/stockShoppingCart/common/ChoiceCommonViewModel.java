package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Getters expose read-only LiveData, so only the setters change the values.
 */
public class ChoiceCommonViewModel extends ViewModel {

    private final MutableLiveData<Boolean> boolData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Boolean>> pairData = new MutableLiveData<>();

    public LiveData<Pair<Boolean,Boolean>> getPairData() {
        return pairData;
    }

    public LiveData<Boolean> getBoolData(){
        return boolData;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setBoolData(Boolean data){
        boolData.setValue(data);
    }

    public void setPairData(Pair<Boolean,Boolean> data){
        pairData.setValue(data);
    }
}
