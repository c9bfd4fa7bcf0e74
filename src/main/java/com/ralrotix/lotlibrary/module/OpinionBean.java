/*
 * Holds one page of opinion polls with the current page number and the total page count. Unlike
 * the complaint, repair and notice pages, its ResultBean does not implement Parcelable, so a poll
 * cannot go into an Intent as a Parcelable extra.
 */
package com.ralrotix.lotlibrary.module;

import java.util.List;

/**
 * 意见征集的一页
 */
public class OpinionBean {

    private List<ResultBean> result;
    private int pageNo;
    private int totalPage;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Exposes getters only. Each int, including multi, num and voted, is 0 and each String is null
     * when the data leaves it out.
     */
    public static class ResultBean {

        private int id;
        private int viid;
        private String viides;
        private String title;
        private String end;
        private String es;
        private int multi;
        private int num;
        private String cnt;
        private String res;
        private int voted;

        public int getId() {
            return id;
        }

        public int getViid() {
            return viid;
        }

        public String getViides() {
            return viides;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd() {
            return end;
        }

        public String getEs() {
            return es;
        }

        public int getMulti() {
            return multi;
        }

        public int getNum() {
            return num;
        }

        public String getCnt() {
            return cnt;
        }

        public String getRes() {
            return res;
        }

        public int getVoted() {
            return voted;
        }
    }
}
