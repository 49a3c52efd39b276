package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 使用 ViewBinding 的 Adapter
 *
 * @param <R> ViewBinding 类型
 * @param <T> 非 Layout 或 ViewType 的基础元素项的类型
 * @param <K> 控制 Item 显示的 BaseBindingHolder 的实现类
 */
public abstract class BaseBindingQuickAdapter<R extends ViewBinding, T, K extends BaseBindingQuickAdapter.BaseBindingHolder<R>> extends BaseQuickAdapter<T, K> {

    /**
     * Found once by reflection, then reused for every view holder.
     */
    private Class<?> bindingClass;

    /**
     * 子类实现此方法返回自定义的 ViewHolder 实例
     */
    protected abstract K buildViewHolder(ViewGroup parent, int viewType);

    /**
     * ViewHolder 关联的 ViewBinding 控制 Item 的行为的具体实现
     *
     * @param helper Base ViewHolder
     * @param binding 与此项关联的 ViewBinding 实例
     * @param item 此项内容的数据
     */
    public abstract void convert(K helper, R binding, T item);

    /**
     * 构造方法
     *
     * @param layoutResId 布局 id
     * @param data 数据
     */
    public BaseBindingQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public BaseBindingQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * 构造方法
     *
     * @param layoutResId 布局 id
     */
    public BaseBindingQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull K helper, T item) {
        // Passes the holder's binding on to the three-argument convert.
        convert(helper, helper.binding, item);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Holder creation is left to the subclass, which usually calls getViewBinding.
        return buildViewHolder(parent, viewType);
    }

    protected R getViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return creteViewBinding(inflater, parent, viewType);
    }

    /**
     * 获取 R 的实例并完成通用的构造器调用
     *
     * @param inflater 填充器
     * @param parent 父控件
     * @param viewType view类型
     * @return R 的实例
     */
    private R creteViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The lookup runs only on the first call.
        if (bindingClass == null) {
            bindingClass = getInstancedGenericKClass();
        }

        if (bindingClass == null) {
            throw new RuntimeException("can't find class");
        }

        Method inflate;
        try {
            // Every generated ViewBinding class has a static inflate(LayoutInflater, ViewGroup,
            // boolean). Passing false leaves attaching the view to the list.
            inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (R) inflate.invoke(null, inflater, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null when the reflective call fails.
            return null;
        }
    }


    /**
     * 获取 ViewBinding 的实现类
     *
     * @return ViewBinding 的实现类
     */
    private Class<?> getInstancedGenericKClass() {
        // 获取超类 BaseBindingQuickAdapter<R,T,K> 的类型
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is examined. A subclass that does not itself name a concrete
        // ViewBinding type argument gets null, and creteViewBinding then throws.
        if (type instanceof ParameterizedType) {
            // 获取类对应的泛型 R,T,K
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type genericClass : types) {
                // Type variables are skipped. The first concrete class that is a ViewBinding is
                // used.
                if (genericClass instanceof Class) {
                    if (ViewBinding.class.isAssignableFrom((Class<?>) genericClass)) {
                        return (Class<?>) genericClass;
                    }
                }
            }
        }
        return null;
    }


    public static class BaseBindingHolder<R extends ViewBinding> extends BaseViewHolder {
        protected R binding;

        public BaseBindingHolder(R binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
