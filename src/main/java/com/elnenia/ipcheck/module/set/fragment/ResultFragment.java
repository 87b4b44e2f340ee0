/*
 * History page: reads the JSON array from AccountModel, turns each ResultEntity into a two-line
 * text row and lists the rows with a plain ArrayAdapter, showing the empty view when there are
 * none.
 */
package com.elnenia.ipcheck.module.set.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elnenia.ipcheck.R;
import com.elnenia.ipcheck.base.BaseFragment2;
import com.elnenia.ipcheck.model.AccountModel;
import com.elnenia.ipcheck.model.entity.ResultEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测结果：保存的测速历史，每次测速一行
 */
public class ResultFragment extends BaseFragment2 {

    public static ResultFragment newInstance() {
        Bundle args = new Bundle();
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    protected void afterViewInflated(View v) {
        super.afterViewInflated(v);
        setTitle("检测结果");
        List<String> rows = new ArrayList<>();
        String json = AccountModel.getInstance().getJsonArray();
        // An empty or missing history skips parsing, so rows stays empty and the list shows its
        // empty view.
        if (ObjectUtils.isNotEmpty(json)) {
            List<ResultEntity> results = new Gson().fromJson(json, new TypeToken<List<ResultEntity>>(){}.getType());
            for (ResultEntity result : results) {
                // Example: a mobile-data entry with delay 12, down 56 and up 41 gives the
                // formatted time, the name and （移动数据） on the first line, then 延迟 12 ms   下载 56
                // Mbps   上传 41 Mbps on the second.
                rows.add(TimeUtils.millis2String(result.getTime()) + "  " + result.getName()
                        + (result.isStatus() ? "（移动数据）" : "（Wi-Fi）")
                        + "\n延迟 " + result.getDelay() + " ms   下载 " + result.getDown()
                        + " Mbps   上传 " + result.getUp() + " Mbps");
            }
        }
        ListView list = v.findViewById(R.id.lv_result);
        // Set before the adapter, so an empty rows list displays tv_result_empty instead of a
        // blank list.
        list.setEmptyView(v.findViewById(R.id.tv_result_empty));
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
