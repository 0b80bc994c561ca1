/*
 * Fills the list locally without any request: each getList call ignores params and adds fifty
 * generated strings to the view.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.RequestParams;

import java.util.ArrayList;

public class TaoBaoPresenter extends ListPresenter<String> {
    @Override
    public void getList(RequestParams params) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            list.add("惠赚购" + i);
        }
        view.addNews(list);
    }
}
