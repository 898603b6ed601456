// Stand-in for the B4A OkHttp library (+OkHttpRequest, OkHttpResponse) over okhttp3. When the System
// property "almuntaj.backend" is set, every request's scheme://host:port is replaced by it (path kept).
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper {
	private static final OkHttpClient client = new OkHttpClient();
	private String eventName;

	public void Initialize(String eventName) { this.eventName = eventName; }

	/**
	 * Sends req asynchronously. A 2xx response raises {@code <event>_responsesuccess(response, taskId)}; anything
	 * else raises {@code <event>_responseerror(response, reason, statusCode, taskId)} with the body text (or the
	 * exception message and -1 on a network failure).
	 */
	public void Execute(BA ba, OkHttpRequest req, int taskId) {
		client.newCall(req.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				raise(ba, taskId, "_responseerror", new OkHttpResponse(), e.getMessage() != null ? e.getMessage() : e.toString(), -1, taskId);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				OkHttpResponse res = new OkHttpResponse();
				res.setObject(response);
				if (response.isSuccessful()) {
					raise(ba, taskId, "_responsesuccess", res, taskId);
				} else {
					try (Response r = response) {
						raise(ba, taskId, "_responseerror", res, r.body().string(), r.code(), taskId);
					}
				}
			}
		});
	}

	private void raise(BA ba, int taskId, String suffix, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, taskId, eventName + suffix, false, params);
	}

	/**
	 * Only the scheme, host and port are taken from the property; any path in it is ignored, so a
	 * base with a path does not prefix the request path.
	 */
	static HttpUrl redirect(HttpUrl url) {
		String base = System.getProperty("almuntaj.backend");
		if (base == null || base.isEmpty()) return url;
		HttpUrl b = HttpUrl.get(base);
		return url.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
	}

	public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
		private String url;
		private byte[] body;
		private String contentType;

		public void InitializeGet(String url) { init(url, null); }
		public void InitializePost2(String url, byte[] data) { init(url, data); }
		public void SetContentType(String contentType) { this.contentType = contentType; }
		public void SetHeader(String name, String value) { getObject().header(name, value); }

		private void init(String url, byte[] data) {
			this.url = url;
			body = data;
			contentType = null;
			setObject(new Request.Builder());
		}

		Request build() {
			Request.Builder b = getObject().url(redirect(HttpUrl.get(url)));
			if (body != null) b.post(RequestBody.create(body, contentType == null ? null : MediaType.get(contentType)));
			return b.build();
		}
	}

	public static class OkHttpResponse extends AbsObjectWrapper<Response> {
		/** Copies the body to out on a background thread, then raises {@code <eventName>_streamfinish(success, taskId)}. */
		public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeOutput, int taskId) {
			Response r = getObject();
			client.dispatcher().executorService().execute(() -> {
				boolean ok = true;
				try (Response res = r; InputStream in = res.body().byteStream()) {
					in.transferTo(out);
					if (closeOutput) out.close();
				} catch (IOException e) {
					ok = false;
				}
				ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_streamfinish", false, new Object[] {ok, taskId});
			});
		}

		public int getStatusCode() { return getObject() == null ? -1 : getObject().code(); }

		public void Release() {
			if (getObject() != null) getObject().close();
		}
	}
}
