/*
 * Base activity that builds its screen from a view binding. onCreate asks the subclass to inflate
 * the binding, makes the binding's root the content view, and then calls onContentViewSet and
 * onBindingReady in that order. Subclasses read the binding through getBinding once onCreate has
 * run.
 */
package app.vip.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.config.BytesHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
	
	public T binding;

	public final T getBinding() {
		// Throws NullPointerException if called before onCreate has assigned the binding.
		return Objects.requireNonNull(binding);
	}

	public final void afterSetup() {}

	public void onContentViewSet(Bundle savedInstanceState) {}

	public abstract T inflateBinding(LayoutInflater inflater);

	public abstract void onBindingReady(T binding, Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater layoutInflater = getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(layoutInflater, BytesHelper.concat(new byte[]{}, new byte[]{}));
		binding = inflateBinding(layoutInflater);
		Intrinsics.checkNotNull(binding);
		View container = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(container, BytesHelper.concat(new byte[]{}, new byte[]{}));
		// The root is set as content before either hook runs, so both hooks see the layout already
		// in place.
		setContentView(container);
		onContentViewSet(savedInstanceState);
		Intrinsics.checkNotNull(binding);
		onBindingReady(this.binding, savedInstanceState);
		afterSetup();

		// Android 8.0 以外的版本不锁定屏幕方向
		if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
}
