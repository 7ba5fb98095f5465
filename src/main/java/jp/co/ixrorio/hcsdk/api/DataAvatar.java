package jp.co.ixrorio.hcsdk.api;

import java.util.ArrayList;
import java.util.List;

/** 
 * アバター-APIに対するリクエスト・レスポンス情報格納用データ構造
 *
 */
public class DataAvatar {

	/**
	 * Inner, non-static class, so a Request can only be created through a DataAvatar instance, as
	 * the constructor does. Its String constants are allowed because they are compile-time
	 * constants.
	 */
	public class Request {
		public static final String VIEW_B = "bustup"; // バストアップ
		public static final String VIEW_F = "full"; // 全身
		public static final String VIEW_H = "half"; // 半身
		public static final String IMG_L = "large";
		public static final String IMG_M = "medium";
		public static final String IMG_S = "small";

		public List<String> accids;
		public String view; // 表示範囲
		public String size; // 画像サイズ
		public boolean animation; // アニメーションの有無
		public boolean needitems; // アイテム情報の要否

		public Request() {
		}
	}

	/**
	 * Inner, non-static class like Request. Instances are created only by addResponse on an
	 * existing DataAvatar.
	 */
	public class Response {
		public static final String VER_COOL = "cool";
		public static final String VER_PURE = "pure";

		public String id; // 指定されたユーザID		 
		public String memberId; // メンバーID
		public String avatarId; // 取得したアバターの種類
		public String url; // アバター画像のURL		 
		public String version; // アバターのバージョン		 
		public ArrayList<String> items; // アバターに装着しているアイテム
	}

	public Request request; // リクエストオブジェクト
	public ArrayList<Response> responses; // アバターレスポンスオブジェクト

	/**
	 * Constructor.
	 * @param accids
	 * @param size
	 * @param view
	 * @param animation
	 * @param needitems
	 */
	public DataAvatar(ArrayList<String> accids, String size, String view,
			boolean animation, boolean needitems) {
		request = new Request();
		// The caller's list is kept by reference, not copied. Later changes to that list show up
		// in this request.
		request.accids = accids;
		request.size = size;
		request.view = view;
		request.animation = animation;
		request.needitems = needitems;

		// レスポンス格納用
		responses = new ArrayList<Response>();
	}

	/**
	 * アバターレスポンスをセットする。
	 * @param id
	 * @param memberId
	 * @param avatarId
	 * @param version
	 * @param url
	 * @param items
	 */
	public void addResponse(String id, String memberId, String avatarId,
			String version, String url, ArrayList<String> items) {
		Response res = new Response();
		res.id = id;
		res.memberId = memberId;
		res.avatarId = avatarId;
		res.version = version;
		res.url = url;
		res.items = items;
		// Responses are appended in call order. Nothing checks for duplicates, so repeated ids
		// stay as separate entries. The items list is kept by reference.
		responses.add(res);
	}

}
