/*
 * The package list sits under data. The id and both amounts arrive as text, and selected is kept
 * by the screen.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * Answer of the coin packages that can be bought.
 */
public class CoinTopUpBean {
    private List<Coin> data;

    public List<Coin> getData() {
        return data;
    }

    public static class Coin {
        private String id;
        /**
         * Text, so a caller doing arithmetic must parse it and handle an empty or non-numeric
         * value.
         */
        private String coinAmount;
        private String cashAmount;
        private String icon;
        /**
         * Starts false for every parsed package.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getCoinAmount() {
            return coinAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
