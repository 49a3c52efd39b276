/*
 * Wraps a TextView's text changes as an RxJava observable. On each subscription a fresh
 * TextChangeListener is created, passed to the observer as its disposable, and then registered as
 * a watcher on the view. Each onTextChanged call forwards the new text until disposal, and
 * disposal removes the watcher from the view. The base class also supplies the view's current text
 * as the initial value.
 */
package brivitor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import disposable.AbstractDisposable;

import io.reactivex.Observer;

final class TextChangeObservable extends InitialValueObservable<CharSequence> {
   private final TextView view;

   TextChangeObservable(TextView view) {
      this.view = view;
   }

   @Override
   protected void subscribeListener(Observer<? super CharSequence> observer) {
      TextChangeObservable.TextChangeListener listener = new TextChangeObservable.TextChangeListener(this.view, observer);
      // The observer receives its disposable before the watcher is attached to the view.
      observer.onSubscribe(listener);
      this.view.addTextChangedListener(listener);
   }

   @Override
   protected CharSequence getInitialValue() {
      return this.view.getText();
   }

   static final class TextChangeListener extends AbstractDisposable implements TextWatcher {
      private final TextView view;
      private final Observer<? super CharSequence> observer;

      TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
         this.view = view;
         this.observer = observer;
      }

      @Override
      protected void onDispose() {
         this.view.removeTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
         // Drops events that arrive after disposal but before the watcher has been removed.
         if (!this.isDisposed()) {
            this.observer.onNext(text);
         }

      }
   }
}
