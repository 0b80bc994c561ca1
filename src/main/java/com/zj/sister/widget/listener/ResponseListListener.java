package com.zj.sister.widget.listener;

import java.util.ArrayList;

/**
 * 列表结果回调。The parameter is a raw ArrayList: where B is inferred as Object (lambdas passed to
 * BasePresenter.getBannerList), a typed one would not let the lambda use the list as its own type.
 */
public interface ResponseListListener<B> {
    void response(ArrayList list);
}
