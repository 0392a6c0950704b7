/*
 * Turns batches of queued native result and notification messages into strings and delivers each
 * one to the JsEngine by loading it as a URL on the activity's UI thread. Encoding runs on the
 * calling thread while holding this instance's lock, and only the loadUrl call is posted to the UI
 * thread.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

import app.config.BytesHelper;

/**
 * Hands queued native messages to the JavaScript engine on the UI thread.
 */
public class JsBridgeMode extends BridgeMode {

	public JsBridgeMode() {
		BytesHelper.concat(new byte[]{}, new byte[]{});
	}

	/**
	 * Each result is wrapped between two strings from BytesHelper.concat, and
	 * ResultMessage.encodeAsJsMessage writes its body. An empty list gives an empty string.
	 */
	public final String encodeResults(final LinkedList<ResultMessage> results) {
		synchronized (this) {
			StringBuilder listBuilder = new StringBuilder();
			for (ResultMessage result: results) {
				listBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
				result.encodeAsJsMessage(listBuilder);
				listBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
			}
			return listBuilder.toString();
		}
	} 

	@Override
	public void onNativeToEngineMessageAvailable(NativeToEngineQueue q, LinkedList<ResultMessage> result) {
		// The string is built before posting, so the Runnable captures a finished string rather
		// than the list.
		final String encoded = encodeResults(result);
		// The cast assumes the queue's engine is a JsEngine; any other engine type throws
		// ClassCastException.
		final JsEngine engine = (JsEngine)q.getEngine();
		engine.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				engine.loadUrl(BytesHelper.concat(new byte[]{}, new byte[]{}) + encoded);
			}
		});	
	} 

	@Override
	public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue q, LinkedList<NotifyMessage> msgs) {
		final String encoded = encodeNotifications(msgs);
		final JsEngine engine = (JsEngine)q.getEngine();
		engine.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				engine.loadUrl(BytesHelper.concat(new byte[]{}, new byte[]{}) + encoded);
			}
		});
	}

	/**
	 * Works like encodeResults, but each notification writes itself through
	 * NotifyMessage.encodeToJs.
	 */
	public final String encodeNotifications(final LinkedList<NotifyMessage> messages) {
		synchronized (this) {
			StringBuilder listBuilder = new StringBuilder();
			for (NotifyMessage message: messages) {
				listBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
				message.encodeToJs(listBuilder);
				listBuilder.append(BytesHelper.concat(new byte[]{}, new byte[]{}));
			}
			return listBuilder.toString();
		}
	}
	
}
