package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Drives three WheelView columns, wvOption1, wvOption2 and wvOption3, either independently or
 * linked. When linked, wvOption2 lists options2Items.get(index of wvOption1) and wvOption3 lists
 * options3Items.get(index of wvOption1).get(index of wvOption2).
 */
public class WheelOptions<T> {
    private View view;
    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean linkage = true;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;
    private boolean resetOnLinkage;

    /**
     * When resetOnLinkage is true, a linked change puts the lower columns back at index 0
     * instead of keeping and clamping their previous index.
     */
    public WheelOptions(View view, boolean resetOnLinkage) {
        this.resetOnLinkage = resetOnLinkage;
        this.view = view;
        wvOption1 = view.findViewById(com.bigkoo.pickerview.R.id.options1);
        wvOption2 = view.findViewById(com.bigkoo.pickerview.R.id.options2);
        wvOption3 = view.findViewById(com.bigkoo.pickerview.R.id.options3);
    }

    /**
     * Only the stored root changes; the wheels found in the constructor stay bound to the first
     * view.
     */
    public void setView(View rootView) {
        this.view = rootView;
    }

    public View getView() {
        return view;
    }

    public void setCyclic(boolean cyclic) {
        wvOption1.setCyclic(cyclic);
        wvOption2.setCyclic(cyclic);
        wvOption3.setCyclic(cyclic);
    }

    public void setTextColorOut(int color) {
        wvOption1.setTextColorOut(color);
        wvOption2.setTextColorOut(color);
        wvOption3.setTextColorOut(color);
    }

    public void setTextContentSize(int size) {
        wvOption1.setTextSize(size);
        wvOption2.setTextSize(size);
        wvOption3.setTextSize(size);
    }

    /**
     * 不联动情况下
     */
    public void setNPicker(List<T> optionsItems, List<T> options2Items, List<T> options3Items) {
        // 选项1
        wvOption1.setAdapter(new ArrayWheelAdapter<>(optionsItems));//设置显示数据
        wvOption1.setCurrentItem(0);//初始化时显示的数据
        // 选项2
        if (options2Items != null) {
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        }
        wvOption2.setCurrentItem(wvOption2.getCurrentItem());
        // 选项3
        if (options3Items != null) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        }
        wvOption3.setCurrentItem(wvOption3.getCurrentItem());

        wvOption1.setIsOptions(true);
        wvOption2.setIsOptions(true);
        wvOption3.setIsOptions(true);

        // Listeners are attached only if optionsSelectChangeListener is already set, so the
        // listener must be set before the lists are passed in.
        if (this.optionsSelectChangeListener != null) {
            wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int opt2Select = wvOption2.getCurrentItem();
                    int opt3Select = wvOption3.getCurrentItem();
                    optionsSelectChangeListener.onOptionsSelectChanged(index, opt2Select, opt3Select);
                }
            });
        }

        // A null list hides that column, and any adapter it had before is left in place.
        if (options2Items == null) {
            wvOption2.setVisibility(View.GONE);
        } else {
            wvOption2.setVisibility(View.VISIBLE);
            if (this.optionsSelectChangeListener != null) {
                wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        int opt1Select = wvOption1.getCurrentItem();
                        int opt3Select = wvOption3.getCurrentItem();
                        optionsSelectChangeListener.onOptionsSelectChanged(opt1Select, index, opt3Select);
                    }
                });
            }
        }
        if (options3Items == null) {
            wvOption3.setVisibility(View.GONE);
        } else {
            wvOption3.setVisibility(View.VISIBLE);
            if (this.optionsSelectChangeListener != null) {
                wvOption3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        int opt1Select = wvOption1.getCurrentItem();
                        int opt2Select = wvOption2.getCurrentItem();
                        optionsSelectChangeListener.onOptionsSelectChanged(opt1Select, opt2Select, index);
                    }
                });
            }
        }
    }

    /**
     * 联动情况下
     */
    public void setPicker(List<T> options1Items,
                  List<List<T>> options2Items,
                  List<List<List<T>>> options3Items) {
        // Kept for the linkage listeners and for itemSelected(int, int, int). Every index of
        // options1Items needs an entry in options2Items, and every pair of indexes needs an entry
        // in options3Items.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        // 选项1
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption1.setCurrentItem(0);
        // 选项2
        if (options2Items != null) {
            // The outer lists must not be empty, since get(0) throws on an empty list.
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        }
        wvOption2.setCurrentItem(wvOption2.getCurrentItem());
        // 选项3
        if (options3Items != null) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items.get(0).get(0)));
        }
        wvOption3.setCurrentItem(wvOption3.getCurrentItem());

        wvOption1.setIsOptions(true);
        wvOption2.setIsOptions(true);
        wvOption3.setIsOptions(true);

        if (options2Items == null) {
            wvOption2.setVisibility(View.GONE);
        } else {
            wvOption2.setVisibility(View.VISIBLE);
        }

        if (options3Items == null) {
            wvOption3.setVisibility(View.GONE);
        } else {
            wvOption3.setVisibility(View.VISIBLE);
        }

        // 联动监听器
        wheelListenerOption1 = new OnItemSelectedListener() {
            // When wvOption1 changes, wvOption2 is rebuilt from options2Items for the new index. If
            // options3Items is present, wheelListenerOption2 is then called so wvOption3 follows,
            // and optionsSelectChangeListener is notified once, from wheelListenerOption2.
            @Override
            public void onItemSelected(int opt1Select) {
                if (WheelOptions.this.options2Items == null) {
                    if (optionsSelectChangeListener != null) {
                        int option1 = wvOption1.getCurrentItem();
                        optionsSelectChangeListener.onOptionsSelectChanged(option1, 0, 0);
                    }
                } else {
                    int opt2Select = 0;
                    if (!resetOnLinkage) {
                        opt2Select = wvOption2.getCurrentItem();
                        // Keeps the old wvOption2 index but clamps it to the new list, e.g. old
                        // index 5 with 3 items becomes 2. An empty child list yields -1.
                        if (opt2Select >= WheelOptions.this.options2Items.get(opt1Select).size() - 1) {
                            opt2Select = WheelOptions.this.options2Items.get(opt1Select).size() - 1;
                        }
                    }
                    wvOption2.setAdapter(new ArrayWheelAdapter<>(WheelOptions.this.options2Items.get(opt1Select)));
                    wvOption2.setCurrentItem(opt2Select);
                    if (WheelOptions.this.options3Items != null) {
                        // wheelListenerOption2 reads wvOption1.getCurrentItem() itself, so
                        // wvOption1 must already show the new index when this runs.
                        wheelListenerOption2.onItemSelected(opt2Select);
                    } else {
                        if (optionsSelectChangeListener != null) {
                            optionsSelectChangeListener.onOptionsSelectChanged(opt1Select, opt2Select, 0);
                        }
                    }
                }
            }
        };

        wheelListenerOption2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int opt2Select) {
                if (WheelOptions.this.options3Items != null) {
                    int opt1Select = wvOption1.getCurrentItem();
                    // Clamps the wvOption1 index to options3Items, e.g. index 4 with options3Items
                    // of size 3 becomes 2.
                    if (opt1Select >= WheelOptions.this.options3Items.size() - 1) {
                        opt1Select = WheelOptions.this.options3Items.size() - 1;
                    }
                    if (opt2Select >= WheelOptions.this.options2Items.get(opt1Select).size() - 1) {
                        opt2Select = WheelOptions.this.options2Items.get(opt1Select).size() - 1;
                    }
                    int opt3Select = 0;
                    if (!resetOnLinkage) {
                        opt3Select = wvOption3.getCurrentItem();
                        if (opt3Select >= WheelOptions.this.options3Items.get(opt1Select).get(opt2Select).size() - 1) {
                            opt3Select = WheelOptions.this.options3Items.get(opt1Select).get(opt2Select).size() - 1;
                        }
                    }
                    wvOption3.setAdapter(new ArrayWheelAdapter<>(WheelOptions.this.options3Items.get(
                            wvOption1.getCurrentItem()).get(
                            opt2Select)));
                    wvOption3.setCurrentItem(opt3Select);
                    if (optionsSelectChangeListener != null) {
                        optionsSelectChangeListener.onOptionsSelectChanged(
                                wvOption1.getCurrentItem(),
                                opt2Select,
                                opt3Select);
                    }
                } else {
                    if (optionsSelectChangeListener != null) {
                        optionsSelectChangeListener.onOptionsSelectChanged(
                                wvOption1.getCurrentItem(),
                                opt2Select,
                                0);
                    }
                }
            }
        };

        // linkage is read here, so setLinkage(boolean) must be called before this method. When
        // linkage is false, wvOption1 and wvOption2 get no listener at all.
        if (options1Items != null && linkage) {
            wvOption1.setOnItemSelectedListener(wheelListenerOption1);
        }
        if (options2Items != null && linkage) {
            wvOption2.setOnItemSelectedListener(wheelListenerOption2);
        }
        if (options3Items != null && linkage) {
            if (optionsSelectChangeListener != null) {
                wvOption3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int options3) {
                        optionsSelectChangeListener.onOptionsSelectChanged(
                                wvOption1.getCurrentItem(),
                                wvOption2.getCurrentItem(),
                                options3);
                    }
                });
            }
        }
    }

    private void setLineSpacingMultiplier() {
    }

    private OnItemSelectedListener wheelListenerOption1;
    private OnItemSelectedListener wheelListenerOption2;

    /**
     * Sets a preset selection in linked mode. The wvOption2 and wvOption3 adapters are rebuilt for
     * the given parents first, so option2 and option3 index the right child lists.
     * optionsSelectChangeListener is not called here.
     */
    private void itemSelected(int option1, int option2, int option3) {

        if (options1Items != null) {
            wvOption1.setCurrentItem(option1);
        }

        if (options2Items != null) {
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1)));
            wvOption2.setCurrentItem(option2);
        }

        if (options3Items != null) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items.get(option1).get(option2)));
            wvOption3.setCurrentItem(option3);
        }
    }

    /**
     * Only affects later calls to setPicker(List, List, List) and setCurrentItems(int, int, int).
     */
    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            wvOption1.setLabel(label1);
        }
        if (label2 != null) {
            wvOption2.setLabel(label2);
        }
        if (label3 != null) {
            wvOption3.setLabel(label3);
        }
    }

    /**
     * 设置X轴偏移量
     */
    public void setTextXOffset(int option1, int option2, int option3) {
        wvOption1.setTextXOffset(option1);
        wvOption2.setTextXOffset(option2);
        wvOption3.setTextXOffset(option3);
    }

    /**
     * 设置每页显示的条目数
     */
    public void setItemsVisible(int count) {
        wvOption1.setItemsVisibleCount(count);
        wvOption2.setItemsVisibleCount(count);
        wvOption3.setItemsVisibleCount(count);
    }

    /**
     * 设置透明渐变
     */
    public void setAlphaGradient(boolean alphaGradient) {
        wvOption1.setAlphaGradient(alphaGradient);
        wvOption2.setAlphaGradient(alphaGradient);
        wvOption3.setAlphaGradient(alphaGradient);
    }


    public void setTextColorCenter(int textColorCenter) {
        wvOption1.setTextColorCenter(textColorCenter);
        wvOption2.setTextColorCenter(textColorCenter);
        wvOption3.setTextColorCenter(textColorCenter);
    }

    public void setDividerColor(int dividerColor) {
        wvOption1.setDividerColor(dividerColor);
        wvOption2.setDividerColor(dividerColor);
        wvOption3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        wvOption1.setDividerType(dividerType);
        wvOption2.setDividerType(dividerType);
        wvOption3.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wvOption1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wvOption2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wvOption3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void isCenterLabel(boolean visible) {
        wvOption1.isCenterLabel(visible);
        wvOption2.isCenterLabel(visible);
        wvOption3.isCenterLabel(visible);
    }

    /**
     * 设置文字的字体样式
     */
    public void setTypeface(Typeface font) {
        wvOption1.setTypeface(font);
        wvOption2.setTypeface(font);
        wvOption3.setTypeface(font);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1 第一级
     * @param cyclic2 第二级
     * @param cyclic3 第三级
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setCyclic(cyclic1);
        wvOption2.setCyclic(cyclic2);
        wvOption3.setCyclic(cyclic3);
    }

    /**
     * 设置默认选中项
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // Linked mode must swap the child adapters before the indices are set; unlinked mode only
        // moves the wheels.
        if (linkage) {
            itemSelected(option1, option2, option3);
        } else {
            wvOption1.setCurrentItem(option1);
            wvOption2.setCurrentItem(option2);
            wvOption3.setCurrentItem(option3);
        }
    }

    /**
     * 获取选中项位置索引
     */
    public int[] getCurrentItems() {
        // A child index beyond its current list is reported as 0. For example, if wvOption1 is at
        // 1, options2Items.get(1) has 2 items and wvOption2 is at 4, the result is {1, 0, …}.
        int[] currentItems = new int[3];
        currentItems[0] = wvOption1.getCurrentItem();
        if (options2Items != null && options2Items.size() > 0) {
            currentItems[1] = wvOption2.getCurrentItem() > (options2Items.get(currentItems[0])).size() - 1 ? 0 : wvOption2.getCurrentItem();
        } else {
            currentItems[1] = wvOption2.getCurrentItem();
        }
        if (options3Items != null && options3Items.size() > 0) {
            currentItems[2] = wvOption3.getCurrentItem() > (options3Items.get(currentItems[0])).get(currentItems[1]).size() - 1 ? 0 : wvOption3.getCurrentItem();
        } else {
            currentItems[2] = wvOption3.getCurrentItem();
        }
        return currentItems;
    }


    /**
     * 设置选项选中监听
     */
    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectListener) {
        // Must be set before either list method runs, because the listeners there are only
        // attached when optionsSelectChangeListener is present.
        this.optionsSelectChangeListener = optionsSelectListener;
    }

}
