/*
 * Drives an order list screen and each single-order action, where every action posts its own fresh
 * RequestParams to an order endpoint and reacts to the response's code field through the shared
 * view. The two-argument constructor and setStatus write into the params returned by getParams and
 * set the list URL, leaving how the list is loaded to ListPresenter, while the action methods
 * never touch those params. Starting service is a chain: startMake shows a confirmation,
 * startOrder posts it, and a failure there leads either to orderAgainPay or back to the view to
 * collect a new code, after which changeCode re-enters startMake. The comment field links
 * getStartOrderComment, its only writer, to startMake, its only reader.
 */
package com.zj.sister.presenter;

import com.zj.sister.R;
import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.dialog.DialogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderPresenter extends ListPresenter<JSONObject> {
    /**
     * Server-supplied texts for the start confirmation, null until getStartOrderComment succeeds;
     * startMake reads its content, title, cancel and confirm keys and uses its built-in text for
     * any key that is missing.
     */
    private JSONObject comment;

    public OrderPresenter() {
    }

    /**
     * Seeds the shared list params with the area and initial status and points the list at the
     * order-list endpoint with loading shown, so these values travel with list requests instead of
     * being passed per call.
     */
    public OrderPresenter(int areaId, String status) {
        RequestParams p = getParams();
        p.put("area_id", areaId);
        p.put("status", status);
        setUrl("/order.Order/getOrderList");
        setShowLoading(true);
    }

    /**
     * Rewrites only the status key in the shared params, mapping the five tab ids to strings sent
     * as they are; an id matching none of them keeps the previous status, and nothing is requested
     * here.
     */
    public void setStatus(int checkedId) {
        RequestParams p = getParams();
        if (checkedId == R.id.rb_tab1) {
            p.put("status", "all");
        } else if (checkedId == R.id.rb_tab2) {
            p.put("status", "12");
        } else if (checkedId == R.id.rb_tab3) {
            p.put("status", "3");
        } else if (checkedId == R.id.rb_tab4) {
            p.put("status", "4");
        } else if (checkedId == R.id.rb_tab5) {
            p.put("status", "qt");
        }
    }

    /**
     * The loading dialog shown first is left up on code 200, where the server message is toasted
     * and the list refreshed 1500 ms later; every other code dismisses it first. Codes 202 and 203
     * get fixed toasts directing the user to refund through another channel, and any other code
     * shows the server message in a modal whose confirm refreshes the list.
     */
    public void orderRefund(int order_id) {
        view.showDialog();
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                int code = data.optInt("code");
                if (code == 200) {
                    view.toast(data.optString("msg"));
                    view.postDelayed(() -> view.requestDataRefresh(), 1500);
                } else {
                    view.dismissAllDialog();
                    if (code == 202) {
                        view.toast("请到抖音小程序申请退款");
                    } else if (code == 203) {
                        view.toast("请到美团团购申请退款");
                    } else {
                        DialogModal.showModal(view, data.optString("msg"))
                                .setPositiveClickListener(dialog -> view.requestDataRefresh())
                                .show();
                    }
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/orderRefund", params));
    }

    /**
     * Reacts only in the ObjectDataHandle onSuccess callback and reads nothing from the response,
     * showing a fixed toast and refreshing after 1500 ms; no loading dialog is shown first.
     */
    public void cancelMake(int order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.toast("取消成功");
                view.postDelayed(() -> view.requestDataRefresh(), 1500);
            }
        }, CommonRequest.createPostRequest("/order.Order/cancelMake", params));
    }


    /**
     * 开始服务
     *
     * @param order_id 订单ID
     */
    public void startMake(int order_id) {
        // Only the confirm button leads to startOrder; with a loaded comment the body, title and
        // both button labels come from the server, each falling back to its default on its own, so
        // a comment holding only a title still shows the default body.
        if (comment != null) {
            DialogModal.showModal(view, comment.optString("content", "请先与美甲师确认好款式，一旦确认无法中途更换款式，确认开始服务吗？"))
                    .setTitle(comment.optString("title", "确认开始"))
                    .setNegative(comment.optString("cancel", "取消"))
                    .setPositive(comment.optString("confirm", "开始"))
                    .setPositiveClickListener(dialog -> startOrder(order_id))
                    .show();
        } else {
            // Without a comment the defaults are used and no negative label is set here, leaving
            // it to DialogModal.
            DialogModal.showModal(view, "请先与美甲师确认好款式，一旦确认无法中途更换款式，确认开始服务吗？")
                    .setTitle("确认开始")
                    .setPositive("开始")
                    .setPositiveClickListener(dialog -> startOrder(order_id))
                    .show();
        }
    }

    /**
     * 开始服务
     */
    private void startOrder(final int order_id) {
        // Dismisses all dialogs before branching. Code 200 toasts and refreshes after 1500 ms; 202
        // hands the order to view.success with "DY"; any other code offers two ways on: the
        // negative button calls view.success with "CODE" so the view can collect a replacement
        // code, and the positive button repays.
        RequestParams p = new RequestParams();
        p.put("order_id", order_id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                int code = data.optInt("code");
                if (code == 200) {
                    view.toast("开始成功！");
                    view.postDelayed(() -> view.requestDataRefresh(), 1500);
                } else if (code == 202) {
                    view.success(order_id, "DY");
                } else {
                    DialogModal.showModal(view, data.optString("msg"))
                            .setTitle("券码不可用")
                            .setNegative("更换券码")
                            .setPositive("重新支付")
                            .setNegativeClickListener(dialog -> {
                                view.dismissAllDialog();
                                view.success(order_id, "CODE");
                            }).setPositiveClickListener(dialog -> {
                        // Passing 0 makes orderAgainPay omit the code parameter, since it only
                        // sends code when it is greater than 0.
                        orderAgainPay(order_id, 0);
                    })
                            .show();
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/startOrder", p));
    }

    public void orderAgainPay(final int order_id, int code) {
        // Code 0 or negative means repaying without a code. On response code 200 the response's
        // data object goes to successObj, which receives null if that key is absent; any other
        // code goes to clearDialog with the message.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        if (code > 0) {
            params.put("code", code);
        }
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                // This local shadows the method's code parameter; it is the response code, not the
                // one sent.
                int code = data.optInt("code");
                if (code != 200) {
                    clearDialog(data.optString("msg"), true);
                } else {
                    view.successObj(data.optJSONObject("data"));
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/orderAgainPay", params));
    }

    /**
     * 更改券码
     */
    public void changeCode(String code, final int order_id) {
        // Both outcomes return to startMake so the user faces the start confirmation again: on 200
        // at once, otherwise after the server message is toasted and 2000 ms pass.
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                int code = data.optInt("code");
                if (code == 200) {
                    startMake(order_id);
                } else {
                    view.toast(data.optString("msg"));
                    view.postDelayed(() -> {
                        startMake(order_id);
                    }, 2000);
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/changeCode", params));
    }

    public void subNewCode(String code, int order_id, DialogView dialogView) {
        // Unlike changeCode this posts to the update endpoint and does not go back to startMake;
        // the passed dialog is dismissed only inside onSuccess.
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                dialogView.dismiss();
                view.toast("更换成功");
            }
        }, CommonRequest.createPostRequest("/order.Order/updateOrderCode", params));
    }

    /**
     * 判断支付是否为成功状态
     */
    public void verifyPayStatus(int order_id) {
        // Posts the order to the make submit endpoint and treats only code 200 as paid; any other
        // value, including a missing code read as 0 by optInt, shows the failure toast.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                int code = data.optInt("code");
                if (code == 200) {
                    view.toast("支付成功");
                    view.postDelayed(() -> view.requestDataRefresh(), 1500);
                } else {
                    view.toast("支付失败");
                }
            }
        }, CommonRequest.createPostRequest("/make.Make/submitMake", params));
    }

    public void orderUpdateDivImg(int order_id, List<String> diy_img) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        // String.join puts commas between entries, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and
        // an empty list sends ""; a null list throws NullPointerException before any request.
        params.put("diy_img", String.join(",", diy_img));
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                int code = data.optInt("code");
                if (code == 200) {
                    view.toast("换款成功");
                } else {
                    view.toast(data.optString("msg"));
                }
            }
        }, CommonRequest.createPostRequest("/order.Order/orderUpdateDivImg", params));
    }

    public void alipaySubmit(final DialogView dialogView, int order_id, String zfb_number, String true_name) {
        // Checks the account number before the name and reports only the first empty one, sending
        // nothing in that case.
        if (StringUtil.isEmpty(zfb_number)) {
            view.toast("请填写退款支付宝账号");
        } else if (StringUtil.isEmpty(true_name)) {
            view.toast("请填写退款支付宝账号真实姓名");
        } else {
            view.showDialog();
            RequestParams params = new RequestParams();
            params.put("order_id", order_id);
            params.put("refund_zfb_number", zfb_number);
            params.put("refund_true_name", true_name);
            // Same refund endpoint as orderRefund with the payout account fields added, but every
            // non-200 code shows a modal here, with no special codes; on 200 the passed dialog is
            // dismissed and the list refreshed together after 1200 ms.
            CommonOkHttpClient.post(new DataHandle(this) {
                @Override
                public void onSuccessJson(JSONObject data) {
                    int code = data.optInt("code");
                    String msg = data.optString("msg");
                    if (code == 200) {
                        view.toast(msg);
                        view.postDelayed(() -> {
                            dialogView.dismiss();
                            view.requestDataRefresh();
                        }, 1200);
                    } else {
                        view.dismissAllDialog();
                        DialogModal.showModal(view, msg)
                                .setPositiveClickListener(dialog -> {
                                    view.requestDataRefresh();

                                })
                                .show();
                    }
                }
            }, CommonRequest.createPostRequest("/order.Order/orderRefund", params));
        }
    }

    public void getOrderDetail(int order_id) {
        RequestParams p = new RequestParams();
        p.put("order_id", order_id);
        // The whole response object goes to successObj unchanged.
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderDetail", p));
    }

    public void getStartOrderComment() {
        // Sends no params and its callback only stores the response in comment; if it has not
        // finished before startMake runs, the default texts are shown.
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(null) {
            @Override
            public void onSuccess(JSONObject data) {
                comment = data;
            }
        }, CommonRequest.createPostRequest("/system.System/getStartOrderComment", null));
    }

    public void getOrderRefund(int order_id) {
        RequestParams p = new RequestParams();
        p.put("order_id", order_id);
        // The refund entries go to addNews with an empty string as the second argument.
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data, "");
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderRefund", p));
    }
}
