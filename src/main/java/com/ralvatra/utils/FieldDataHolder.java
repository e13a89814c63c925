/*
 * Holds fixed choice lists for the older pages: focus fields grouped under parents, investment
 * phases and rounds, plus tab titles. The field groups are built once in the static block and
 * shared as one mutable list, while the phase and round lists stay private and are handed out as
 * fresh copies. Lookups match by value and fall back to a placeholder item whose name and value
 * are both the looked-up value.
 */
package com.ralvatra.utils;

import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanFieldParentItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 旧版页面使用的固定选项：关注领域（分组）、投资阶段、投资轮次，以及几个分页的标题
 */
public class FieldDataHolder {

    //项目库的分页，顺序与 ProjectsItemFragment 的项目类型一致
    public static final String[] tabTitles = {"精准匹配", "预热项目", "今日热门", "七日热门"};

    //项目管理详情的分页，顺序与 OrgnizeFragment 的机构列表一致
    public static final String[] proManagerTabs = {"已投递", "申请查看", "有意向", "已签约"};

    //关注领域，认证页面直接修改其中的选中状态
    public static final List<BeanFieldParentItem> fieldItems = new ArrayList<>();

    /**
     * Fixed-size templates. getPhaseItems and getTurnItems return copies, so callers can change
     * those without touching these.
     */
    private static final List<BeanFieldChildItem> phaseItems = Arrays.asList(
            new BeanFieldChildItem("种子期", "phase_seed"),
            new BeanFieldChildItem("初创期", "phase_startup"),
            new BeanFieldChildItem("成长期", "phase_growth"),
            new BeanFieldChildItem("成熟期", "phase_mature"));

    private static final List<BeanFieldChildItem> turnItems = Arrays.asList(
            new BeanFieldChildItem("天使轮", "turn_angel"),
            new BeanFieldChildItem("A轮", "turn_a"),
            new BeanFieldChildItem("B轮", "turn_b"),
            new BeanFieldChildItem("C轮", "turn_c"),
            new BeanFieldChildItem("D轮及以后", "turn_d"),
            new BeanFieldChildItem("Pre-IPO", "turn_preipo"));

    static {
        // Parent ids run from 1 to 5 in insertion order, and each inner pair is name then value.
        addField(1, "科技", new String[][]{{"人工智能", "field_ai"}, {"企业服务", "field_enterprise"}, {"硬件", "field_hardware"}});
        addField(2, "消费", new String[][]{{"电商", "field_ecommerce"}, {"文化娱乐", "field_entertainment"}, {"餐饮", "field_food"}});
        addField(3, "医疗健康", new String[][]{{"医疗器械", "field_device"}, {"生物医药", "field_biotech"}});
        addField(4, "金融", new String[][]{{"金融科技", "field_fintech"}, {"保险", "field_insurance"}});
        addField(5, "教育", new String[][]{{"职业教育", "field_vocational"}, {"K12", "field_k12"}});
    }

    private static void addField(int id, String name, String[][] children) {
        BeanFieldParentItem parent = new BeanFieldParentItem(id, name);
        for (String[] child : children) {
            parent.addChild(new BeanFieldChildItem(child[0], child[1]));
        }
        fieldItems.add(parent);
    }

    public static BeanFieldChildItem getFieldChildItem(String value) {
        for (BeanFieldParentItem parent : fieldItems) {
            // Returns the shared instance from fieldItems, not a copy, so changes to it show up on
            // every page that reads fieldItems.
            BeanFieldChildItem item = find(parent.childItems, value);
            if (item != null) {
                return item;
            }
        }
        // An unknown value such as "field_x" gives an item named "field_x" with value "field_x". A
        // null value matches nothing and gives null for both.
        return new BeanFieldChildItem(value, value);
    }

    public static BeanFieldChildItem getPhaseChildItem(String value) {
        BeanFieldChildItem item = find(phaseItems, value);
        // Unlike getPhaseItems, a match here returns the template itself rather than a copy.
        return item != null ? item : new BeanFieldChildItem(value, value);
    }

    public static BeanFieldChildItem getTurnChildItem(String value) {
        BeanFieldChildItem item = find(turnItems, value);
        return item != null ? item : new BeanFieldChildItem(value, value);
    }

    public static List<BeanFieldChildItem> getPhaseItems() {
        return copy(phaseItems);
    }

    public static List<BeanFieldChildItem> getTurnItems() {
        return copy(turnItems);
    }

    private static List<BeanFieldChildItem> copy(List<BeanFieldChildItem> items) {
        List<BeanFieldChildItem> list = new ArrayList<>();
        for (BeanFieldChildItem item : items) {
            // The new items are built from name and value only.
            list.add(new BeanFieldChildItem(item.name, item.value));
        }
        return list;
    }

    private static BeanFieldChildItem find(List<BeanFieldChildItem> items, String value) {
        for (BeanFieldChildItem item : items) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }
}
