/*
 * Builds the personal tab's two function menus, one of store-side entries and one of headquarters
 * entries, each grouped by role. provideContentView inflates the views and decides once whether
 * the user counts as headquarters staff. initAllMembersView sets up both lists and asks the
 * presenter for staff info behind a loading dialog. The presenter answers through success: while a
 * shop id is stored, it either re-initialises identity in the host activity or asks for the shop
 * type; otherwise it fills both lists from the WorkUtil role checks and the type argument. Tapping
 * an entry opens its activity or shows its name.
 */
package com.zj.sister.fragment;

import static com.zj.sister.utils.WorkUtil.*;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.activity.NoticeActivity;
import com.zj.sister.adapter.MyGroupAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseFragment;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiFragmentMyBinding;
import com.zj.sister.presenter.MyPresenter;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters report taps back to this fragment through the OnItemClickListener it implements,
 * so one onItemClick serves both lists.
 */
public class MyFragment extends BaseFragment<MyPresenter, PieceBean> implements BaseAdapter.OnItemClickListener<PieceBean> {
    /**
     * Set in provideContentView and read by every later method, so the base class must call
     * provideContentView before initAllMembersView or any click.
     */
    private UiFragmentMyBinding binding;

    /**
     * Created in initAllMembersView and filled only in the menu-building branch of success; each
     * backs one of the two RecyclerViews.
     */
    private MyGroupAdapter adapter_corp, adapter_shop;
    /**
     * Computed once when the view is created and not recomputed after a refresh; it decides
     * whether tv_action toggles the lists or opens notices.
     */
    private boolean isCorp = true;//是否是总部人员
    /**
     * Raised by the refresh button and cleared in success, so exactly one later success call takes
     * the identity re-initialisation path.
     */
    private boolean flag = false;//点击刷新后需重新初始化身份

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container because the binding is returned to the base class.
        binding = UiFragmentMyBinding.inflate(inflater, container, false);
        binding.tvHead.setText("我的");

        // Any one of the four role checks makes the user headquarters staff.
        isCorp = isManage() || isBasics() || isLecturer() || isRegion();
        // Registered here so that clickListener below can branch on these two view ids.
        setOnClickListenerView(binding.tvAction, binding.btAction);
        // For store-side users the header view becomes a red notice banner whose tap opens
        // NoticeActivity; headquarters users keep it as the list toggle.
        if (!isCorp) {
            binding.tvAction.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.theme_tomato));
            TextUtil.setHtml(binding.tvAction, Html.fromHtml("<b>系统公告<small>（点击查看公司公告，了解最新动态）</small></b>", Html.FROM_HTML_MODE_LEGACY));
        }

        return binding;
    }

    @Override
    protected void initAllMembersView() {
        binding.rvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 200 off-screen item views cached, so scrolling back does not rebind them.
        binding.rvShop.setItemViewCacheSize(200);
        // Both adapters take this fragment as their click listener.
        adapter_shop = new MyGroupAdapter(getContext(), this);
        binding.rvShop.setAdapter(adapter_shop);

        binding.rvCorp.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCorp.setItemViewCacheSize(200);
        adapter_corp = new MyGroupAdapter(getContext(), this);
        binding.rvCorp.setAdapter(adapter_corp);

        // The dialog stays up until success reaches its menu-building branch, which is the only
        // place that dismisses it.
        showDialog();
        presenter.getStaffInfo();
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void clickListener(View view) {
        int id = view.getId();
        if (id == R.id.tv_action) {
            // Whichever list is currently GONE is shown and the other hidden: with rvShop GONE,
            // rvShop becomes VISIBLE and rvCorp GONE; otherwise the reverse. The starting state
            // comes from the layout.
            if (isCorp) {
                if (binding.rvShop.getVisibility() == View.GONE) {
                    binding.rvShop.setVisibility(View.VISIBLE);
                    binding.rvCorp.setVisibility(View.GONE);
                } else {
                    binding.rvCorp.setVisibility(View.VISIBLE);
                    binding.rvShop.setVisibility(View.GONE);
                }
            } else {
                startActivityForAnim(NoticeActivity.class);
            }
        } else if (id == R.id.bt_action) {
            // The flag makes the next success call with a stored shop id re-initialise identity
            // instead of requesting the shop type.
            flag = true;
            showDialog();
            presenter.getStaffInfo();
        }
    }

    @Override
    public void onItemClick(View view, int position, PieceBean bean) {
        // In this file only 空约设置 is built with an activity class; every other entry just shows its
        // name as a toast.
        if (bean.getClazz() != null) {
            startActivityForAnim(bean.getClazz());
        } else {
            toast(bean.getName());
        }
    }

    @Override
    public void success(int type, String result) {
        List<PieceBean> list_corp, list_shop;
        ArrayList<PieceBean> pieceBeans;
        // shop_id is read from WorkUtil storage, not from result.
        if (result != null && WorkUtil.optInt("shop_id") > 0) {
            if (flag) {
                flag = false;
                // The fragment may be detached by the time the reply arrives; the cast requires
                // the host to be a BaseActivity.
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).initIdentity(this);
            } else {
                // On this path no menus are built and the loading dialog stays up.
                presenter.getShopType();
            }
        } else {
            // Groups are appended in the order the code runs, so the order of the blocks below is
            // the on-screen order of the groups.
            dismissAllDialog();
            list_shop = new ArrayList<>();
            if (isStudent()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("请假申请", R.mipmap.apply_leave));
                pieceBeans.add(new PieceBean("培训押金", R.mipmap.z_hock));
                pieceBeans.add(new PieceBean("进店学习", R.mipmap.z_video));
                list_shop.add(new PieceBean("", pieceBeans));
            }
            // Staff and store owners get this group unless getStaffId() returns 7.
            if ((isStaff() || isShopOwner()) && getStaffId() != 7) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("空约设置", R.mipmap.z_kwsz, NoticeActivity.class));
                pieceBeans.add(new PieceBean("开长空位", R.mipmap.z_jb));
                pieceBeans.add(new PieceBean("开短空位", R.mipmap.z_jb));
                pieceBeans.add(new PieceBean("单向客户", R.mipmap.z_kh, R.color.theme_tomato));
                pieceBeans.add(new PieceBean("售后服务", R.mipmap.aftersales));
                pieceBeans.add(new PieceBean("老客复约率", R.mipmap.z_fyl));
                pieceBeans.add(new PieceBean("客户评价", R.mipmap.z_pj));
                pieceBeans.add(new PieceBean("排行榜", R.mipmap.z_jfph));
                pieceBeans.add(new PieceBean("不再接待", R.mipmap.z_lh));
                pieceBeans.add(new PieceBean("数据看板", R.mipmap.z_tj));
                pieceBeans.add(new PieceBean("扫码预约", R.mipmap.z_twocde));
                pieceBeans.add(new PieceBean("我的积分", R.mipmap.z_jf));
                // Appears only when isPractice() is true, between 我的积分 and 培训押金.
                if (isPractice())
                    pieceBeans.add(new PieceBean("实习打板", R.mipmap.z_sx));
                pieceBeans.add(new PieceBean("培训押金", R.mipmap.z_hock));
                pieceBeans.add(new PieceBean("外派补助", R.mipmap.z_send_out));
                pieceBeans.add(new PieceBean("进店学习", R.mipmap.z_video));
                pieceBeans.add(new PieceBean("我的服务分", R.mipmap.z_score));
                if (isShopOwner()) {
                    pieceBeans.add(new PieceBean("我的管理分", R.mipmap.z_manage));
                }
                list_shop.add(new PieceBean("", pieceBeans));
                // Added after the group has already been appended to list_shop.
                if (isArtist()) {
                    pieceBeans.add(new PieceBean("我的订单", R.mipmap.z_make));
                }
            }

            // The 系统服务 group is added for every user, so list_shop always holds at least one
            // group.
            pieceBeans = new ArrayList<>();
            if (isStaff() || isShopOwner()) {
                pieceBeans.add(new PieceBean("美团顾客", R.mipmap.meituan));
            }
            pieceBeans.add(new PieceBean("服务公约", R.mipmap.treaty));
            pieceBeans.add(new PieceBean("创建会议", R.mipmap.z_meeting));
            pieceBeans.add(new PieceBean("灵活会议", R.mipmap.z_meeting));
            // Leaders, shareholders and managers also get the two store-building entries in this
            // shared group.
            if (isLeader() || isShareholder() || isManage()) {
                pieceBeans.add(new PieceBean("建店管理", R.mipmap.store));
                pieceBeans.add(new PieceBean("建店维护", R.mipmap.z_service));
            }
            pieceBeans.add(new PieceBean("视频中心", R.mipmap.z_help));
            pieceBeans.add(new PieceBean("编辑资料", R.mipmap.z_up));
            pieceBeans.add(new PieceBean("我的二维码", R.mipmap.z_twocde));
            pieceBeans.add(new PieceBean("我推荐的", R.mipmap.recommended_person));
            pieceBeans.add(new PieceBean("美甲教学", R.mipmap.z_jx));
            pieceBeans.add(new PieceBean("美睫教学", R.mipmap.beauty_eyelash));
            pieceBeans.add(new PieceBean("我要推广", R.mipmap.z_twocde));
            list_shop.add(new PieceBean("系统服务", pieceBeans));

            // Finance entries for plain staff only; store owners get their own groups below.
            if (isStaff()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("提成记录", R.mipmap.z_tc));
                pieceBeans.add(new PieceBean("好评奖", R.mipmap.z_gkfwj));
                pieceBeans.add(new PieceBean("推荐奖", R.mipmap.z_tjj));
                pieceBeans.add(new PieceBean("未评团单", R.mipmap.z_wpj));
                pieceBeans.add(new PieceBean("月合计条", R.mipmap.z_gz));
                pieceBeans.add(new PieceBean("项目分成", R.mipmap.z_tc));
                list_shop.add(new PieceBean("我的财务", pieceBeans));
            }

            // Chief trainers get 学员总览 after 我的学员, plus 请假总览 and 考核总览 after 请假审批.
            if (isTrainer()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("我的学员", R.mipmap.z_xy));
                if (isChiefTrainer()) {
                    pieceBeans.add(new PieceBean("学员总览", R.mipmap.student_overview));
                }
                pieceBeans.add(new PieceBean("分配进店", R.mipmap.icon_into));
                pieceBeans.add(new PieceBean("任务汇总", R.mipmap.z_xy_rw));
                pieceBeans.add(new PieceBean("终考点评", R.mipmap.z_xy_dp));
                pieceBeans.add(new PieceBean("学员认领", R.mipmap.z_xy_rl));
                pieceBeans.add(new PieceBean("课程表", R.mipmap.trainer));
                pieceBeans.add(new PieceBean("榜单", R.mipmap.z_jfph));
                pieceBeans.add(new PieceBean("打卡二维码", R.mipmap.z_twocde));
                pieceBeans.add(new PieceBean("打卡记录", R.mipmap.daka));
                pieceBeans.add(new PieceBean("请假审批", R.mipmap.leave_management));
                if (isChiefTrainer()) {
                    pieceBeans.add(new PieceBean("请假总览", R.mipmap.leave));
                    pieceBeans.add(new PieceBean("考核总览", R.mipmap.exam_over_view));
                }
                pieceBeans.add(new PieceBean("培训教程", R.mipmap.teacher_help_list));
                list_shop.add(new PieceBean("培训讲师", pieceBeans));
            }

            // Customer-service, manager and region roles share the same six record entries.
            if (isKefu() || isManage() || isRegion()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("客服电话记录", R.mipmap.z_kefu));
                pieceBeans.add(new PieceBean("添加电话记录", R.mipmap.z_kefu));
                pieceBeans.add(new PieceBean("投诉记录", R.mipmap.z_complain));
                pieceBeans.add(new PieceBean("添加投诉记录", R.mipmap.z_complain));
                pieceBeans.add(new PieceBean("差评记录", R.mipmap.z_comment));
                pieceBeans.add(new PieceBean("添加差评记录", R.mipmap.z_comment));
                list_shop.add(new PieceBean("服务管理", pieceBeans));
            }

            // Store owners get two groups: store management, then warehousing.
            if (isShopOwner()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("店内总览", R.mipmap.z_zl));
                pieceBeans.add(new PieceBean("店员转单", R.mipmap.z_tw));
                pieceBeans.add(new PieceBean("长空位设置", R.mipmap.z_kw, R.color.theme_tomato));
                pieceBeans.add(new PieceBean("短空位设置", R.mipmap.z_kw, R.color.theme_tomato));
                pieceBeans.add(new PieceBean("数据看板", R.mipmap.z_tj));
                pieceBeans.add(new PieceBean("学员接收", R.mipmap.icon_into));
                pieceBeans.add(new PieceBean("暂停接单", R.mipmap.z_kg));
                pieceBeans.add(new PieceBean("全天调休", R.mipmap.z_qtx));
                pieceBeans.add(new PieceBean("时间段调休", R.mipmap.z_tx));
                pieceBeans.add(new PieceBean("门店不接待", R.mipmap.z_mjz));
                // With type 1 an owner sees both 费用报销 and 预支申请; with another type, 预支申请 still
                // appears when the stored need_shop_id is positive.
                if (type == 1) {
                    pieceBeans.add(new PieceBean("费用报销", R.mipmap.z_bx));
                }
                if (type == 1 || WorkUtil.optInt("need_shop_id") > 0)
                    pieceBeans.add(new PieceBean("预支申请", R.mipmap.cost_approval));
                // 闲时团购 is added for leaders only, as are the three record entries further down
                // this group.
                if (isLeader()) {
                    pieceBeans.add(new PieceBean("闲时团购", R.mipmap.z_leisure));
                }
                pieceBeans.add(new PieceBean("店内监控", R.mipmap.camera));
                pieceBeans.add(new PieceBean("店员SOP", R.mipmap.z_sop));
                pieceBeans.add(new PieceBean("积分明细", R.mipmap.z_jf));
                if (isLeader()) {
                    pieceBeans.add(new PieceBean("投诉记录", R.mipmap.z_complain));
                    pieceBeans.add(new PieceBean("差评记录", R.mipmap.z_comment));
                    pieceBeans.add(new PieceBean("门店学员", R.mipmap.get_shop_student_stage));
                }
                list_shop.add(new PieceBean("门店管理", pieceBeans));

                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("产品调拨", R.mipmap.z_db));
                pieceBeans.add(new PieceBean("调拨记录", R.mipmap.z_db));
                pieceBeans.add(new PieceBean("消耗出库", R.mipmap.z_ck));
                pieceBeans.add(new PieceBean("出库记录", R.mipmap.z_ck));
                pieceBeans.add(new PieceBean("使用中库", R.mipmap.z_dsy));
                pieceBeans.add(new PieceBean("预警库存", R.mipmap.z_kc));
                pieceBeans.add(new PieceBean("库存总览", R.mipmap.z_kc));
                pieceBeans.add(new PieceBean("采购流水", R.mipmap.z_wlls));
                list_shop.add(new PieceBean("仓储管理", pieceBeans));
            }

            // The size of this group depends on type: type 1 gives 6 entries (经营财务, 储备金流水, 好评奖设置,
            // 门店月汇总, 订单流水, 门店均摊), type 2 gives 8 (adding 门店储备金, 应收应缴 and 店员月合计 instead of 门店均摊),
            // and any other value gives the 5 shared ones.
            if (isLeader() || isShareholder()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("经营财务", R.mipmap.z_cw));
                if (type == 2)
                    pieceBeans.add(new PieceBean("门店储备金", R.mipmap.z_cbj));
                pieceBeans.add(new PieceBean("储备金流水", R.mipmap.z_wlls));
                if (type == 2)
                    pieceBeans.add(new PieceBean("应收应缴", R.mipmap.z_sj));
                pieceBeans.add(new PieceBean("好评奖设置", R.mipmap.jjgz, R.color.theme_tomato));
                if (type == 2) {
                    pieceBeans.add(new PieceBean("店员月合计", R.mipmap.z_gz));
                }
                pieceBeans.add(new PieceBean("门店月汇总", R.mipmap.z_yhz));
                pieceBeans.add(new PieceBean("订单流水", R.mipmap.plan));
                if (type == 1)
                    pieceBeans.add(new PieceBean("门店均摊", R.mipmap.z_yjt));
                list_shop.add(new PieceBean("财务管理", pieceBeans));
            }

            // The store list is filled before the headquarters list is built; both are filled in
            // the same call whatever isCorp is.
            adapter_shop.addData(list_shop, 1);

            // Built even for store-side users. It stays empty when none of the checks below
            // passes.
            list_corp = new ArrayList<>();
            // Region users also get 我的管理分 here; managers do not.
            if (isManage() || isRegion()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("好评审核", R.mipmap.examine));
                pieceBeans.add(new PieceBean("服务分审核", R.mipmap.z_score));
                pieceBeans.add(new PieceBean("客户维护", R.mipmap.z_service));
                if (isRegion())
                    pieceBeans.add(new PieceBean("我的管理分", R.mipmap.z_manage));
                list_corp.add(new PieceBean("区域管理", pieceBeans));
            }
            if (isLeader() || isManage()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("讲师统计", R.mipmap.z_stat));
                pieceBeans.add(new PieceBean("我的客户", R.mipmap.franchisee));
                pieceBeans.add(new PieceBean("客户维护", R.mipmap.z_service));
                list_corp.add(new PieceBean("建店管理", pieceBeans));
            }
            // Basic headquarters staff get reimbursement and referral entries.
            if (isBasics()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("费用报销", R.mipmap.z_bx2));
                pieceBeans.add(new PieceBean("报销记录", R.mipmap.z_bxlb));
                pieceBeans.add(new PieceBean("我推荐的人", R.mipmap.recommended_person));
                list_corp.add(new PieceBean("企业员工", pieceBeans));
            }
            // Managers get the largest group, covering store-wide finance, scheduling and review
            // entries.
            if (isManage()) {
                pieceBeans = new ArrayList<>();
                pieceBeans.add(new PieceBean("各店财务", R.mipmap.z_cw));
                pieceBeans.add(new PieceBean("门店总览", R.mipmap.z_zl));
                pieceBeans.add(new PieceBean("暂停接单", R.mipmap.z_kg));
                pieceBeans.add(new PieceBean("员工调休", R.mipmap.z_qtx));
                pieceBeans.add(new PieceBean("劳务条", R.mipmap.z_gz));
                pieceBeans.add(new PieceBean("完成审核", R.mipmap.z_bd));
                pieceBeans.add(new PieceBean("客户评价", R.mipmap.z_pj));
                pieceBeans.add(new PieceBean("数据看板", R.mipmap.z_tj));
                pieceBeans.add(new PieceBean("老客复约率", R.mipmap.z_fyl));
                pieceBeans.add(new PieceBean("门店看板", R.mipmap.plan));
                pieceBeans.add(new PieceBean("部门管理", R.mipmap.z_bm));
                list_corp.add(new PieceBean("系统超管", pieceBeans));
            }
            // Visibility, not content, decides which of the two filled lists the user sees;
            // clickListener switches it.
            adapter_corp.addData(list_corp, 1);
        }
    }
}
