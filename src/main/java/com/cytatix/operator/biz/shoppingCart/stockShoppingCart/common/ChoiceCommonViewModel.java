/*
 * Holds two LiveData values for observers: a Boolean and a pair of a LongSparseArray of
 * ProductExtend with an Integer. Each getter exposes its data read-only while the setters publish
 * through setValue, so they must be called on the main thread and every observer then receives the
 * new value.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.util.Pair;

import android.util.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytatix.operator.pojo.ProductExtend;

public class ChoiceCommonViewModel extends ViewModel {

    private final MutableLiveData<Boolean> boolData = new MutableLiveData<>();
    private final MutableLiveData<Pair<LongSparseArray<ProductExtend>, Integer>> pairData = new MutableLiveData<>();

    public LiveData<Pair<LongSparseArray<ProductExtend>, Integer>> getPairData() {
        return pairData;
    }

    public LiveData<Boolean> getBoolData(){
        return boolData;
    }

    public void setBoolData(Boolean data){
        boolData.setValue(data);
    }

    public void setPairData(Pair<LongSparseArray<ProductExtend>, Integer> data){
        pairData.setValue(data);
    }
}
