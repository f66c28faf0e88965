package d.f.a.h;

import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Drives three WheelView columns, b, c and d_4, either independently or linked. When linked, c
 * lists f.get(index of b) and d_4 lists g.get(index of b).get(index of c).
 */
public class d_2<T> {
    private View a;
    private WheelView b;
    private WheelView c;
    private WheelView d_4;
    private List<T> e;
    private List<List<T>> f;
    private List<List<List<T>>> g;
    private boolean h = true;
    private OnOptionsSelectChangeListener l;
    private boolean i;

    /**
     * i is resetOnLinkage. When true, a linked change puts the lower columns back at index 0
     * instead of keeping and clamping their previous index.
     */
    public d_2(View view, boolean resetOnLinkage) {
        this.i = resetOnLinkage;
        this.a = view;
        b = view.findViewById(com.bigkoo.pickerview.R.id.options1);
        c = view.findViewById(com.bigkoo.pickerview.R.id.options2);
        d_4 = view.findViewById(com.bigkoo.pickerview.R.id.options3);
    }

    /**
     * Only the stored root changes; the wheels found in the constructor stay bound to the first
     * view.
     */
    public void a(View rootView) {
        this.a = rootView;
    }

    public View b() {
        return a;
    }

    public void c(boolean cyclic) {
        b.setCyclic(cyclic);
        c.setCyclic(cyclic);
        d_4.setCyclic(cyclic);
    }

    public void d(int color) {
        b.setTextColorOut(color);
        c.setTextColorOut(color);
        d_4.setTextColorOut(color);
    }

    public void e(int size) {
        b.setTextSize(size);
        c.setTextSize(size);
        d_4.setTextSize(size);
    }

    /**
     * 不联动情况下
     */
    public void a(List<T> optionsItems, List<T> options2Items, List<T> options3Items) {
        // 选项1
        b.setAdapter(new ArrayWheelAdapter<>(optionsItems));//设置显示数据
        b.setCurrentItem(0);//初始化时显示的数据
        // 选项2
        if (options2Items != null) {
            c.setAdapter(new ArrayWheelAdapter<>(options2Items));
        }
        c.setCurrentItem(c.getCurrentItem());
        // 选项3
        if (options3Items != null) {
            d_4.setAdapter(new ArrayWheelAdapter<>(options3Items));
        }
        d_4.setCurrentItem(d_4.getCurrentItem());

        b.setIsOptions(true);
        c.setIsOptions(true);
        d_4.setIsOptions(true);

        // Listeners are attached only if l is already set, so the listener must be set before the
        // lists are passed in.
        if (this.l != null) {
            b.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int opt2Select = c.getCurrentItem();
                    int opt3Select = d_4.getCurrentItem();
                    l.onOptionsSelectChanged(index, opt2Select, opt3Select);
                }
            });
        }

        // A null list hides that column, and any adapter it had before is left in place.
        if (options2Items == null) {
            c.setVisibility(View.GONE);
        } else {
            c.setVisibility(View.VISIBLE);
            if (this.l != null) {
                c.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        int opt1Select = b.getCurrentItem();
                        int opt3Select = d_4.getCurrentItem();
                        l.onOptionsSelectChanged(opt1Select, index, opt3Select);
                    }
                });
            }
        }
        if (options3Items == null) {
            d_4.setVisibility(View.GONE);
        } else {
            d_4.setVisibility(View.VISIBLE);
            if (this.l != null) {
                d_4.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        int opt1Select = b.getCurrentItem();
                        int opt2Select = c.getCurrentItem();
                        l.onOptionsSelectChanged(opt1Select, opt2Select, index);
                    }
                });
            }
        }
    }

    /**
     * 联动情况下
     */
    public void b(List<T> options1Items,
                  List<List<T>> options2Items,
                  List<List<List<T>>> options3Items) {
        // Kept for the linkage listeners and for c(int, int, int). Every index of options1Items
        // needs an entry in f, and every pair (i, j) needs an entry in g.
        this.e = options1Items;
        this.f = options2Items;
        this.g = options3Items;

        // 选项1
        b.setAdapter(new ArrayWheelAdapter<>(options1Items));
        b.setCurrentItem(0);
        // 选项2
        if (options2Items != null) {
            // The outer lists must not be empty, since get(0) throws on an empty list.
            c.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        }
        c.setCurrentItem(c.getCurrentItem());
        // 选项3
        if (options3Items != null) {
            d_4.setAdapter(new ArrayWheelAdapter<>(options3Items.get(0).get(0)));
        }
        d_4.setCurrentItem(d_4.getCurrentItem());

        b.setIsOptions(true);
        c.setIsOptions(true);
        d_4.setIsOptions(true);

        if (options2Items == null) {
            c.setVisibility(View.GONE);
        } else {
            c.setVisibility(View.VISIBLE);
        }

        if (options3Items == null) {
            d_4.setVisibility(View.GONE);
        } else {
            d_4.setVisibility(View.VISIBLE);
        }

        // 联动监听器
        j = new OnItemSelectedListener() {
            // When b changes, c is rebuilt from f for the new index. If g is present, k is then
            // called so d_4 follows, and l is notified once, from k.
            @Override
            public void onItemSelected(int opt1Select) {
                if (d_2.this.f == null) {
                    if (l != null) {
                        int option1 = b.getCurrentItem();
                        l.onOptionsSelectChanged(option1, 0, 0);
                    }
                } else {
                    int opt2Select = 0;
                    if (!i) {
                        opt2Select = c.getCurrentItem();
                        // Keeps the old c index but clamps it to the new list, e.g. old index 5
                        // with 3 items becomes 2. An empty child list yields -1.
                        if (opt2Select >= d_2.this.f.get(opt1Select).size() - 1) {
                            opt2Select = d_2.this.f.get(opt1Select).size() - 1;
                        }
                    }
                    c.setAdapter(new ArrayWheelAdapter<>(d_2.this.f.get(opt1Select)));
                    c.setCurrentItem(opt2Select);
                    if (d_2.this.g != null) {
                        // k reads b.getCurrentItem() itself, so b must already show the new index
                        // when this runs.
                        k.onItemSelected(opt2Select);
                    } else {
                        if (l != null) {
                            l.onOptionsSelectChanged(opt1Select, opt2Select, 0);
                        }
                    }
                }
            }
        };

        k = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int opt2Select) {
                if (d_2.this.g != null) {
                    int opt1Select = b.getCurrentItem();
                    // Clamps the b index to g, e.g. index 4 with g of size 3 becomes 2.
                    if (opt1Select >= d_2.this.g.size() - 1) {
                        opt1Select = d_2.this.g.size() - 1;
                    }
                    if (opt2Select >= d_2.this.f.get(opt1Select).size() - 1) {
                        opt2Select = d_2.this.f.get(opt1Select).size() - 1;
                    }
                    int opt3Select = 0;
                    if (!i) {
                        opt3Select = d_4.getCurrentItem();
                        if (opt3Select >= d_2.this.g.get(opt1Select).get(opt2Select).size() - 1) {
                            opt3Select = d_2.this.g.get(opt1Select).get(opt2Select).size() - 1;
                        }
                    }
                    d_4.setAdapter(new ArrayWheelAdapter<>(d_2.this.g.get(
                            b.getCurrentItem()).get(
                            opt2Select)));
                    d_4.setCurrentItem(opt3Select);
                    if (l != null) {
                        l.onOptionsSelectChanged(
                                b.getCurrentItem(),
                                opt2Select,
                                opt3Select);
                    }
                } else {
                    if (l != null) {
                        l.onOptionsSelectChanged(
                                b.getCurrentItem(),
                                opt2Select,
                                0);
                    }
                }
            }
        };

        // h is read here, so d(boolean) must be called before this method. When h is false, b and
        // c get no listener at all.
        if (options1Items != null && h) {
            b.setOnItemSelectedListener(j);
        }
        if (options2Items != null && h) {
            c.setOnItemSelectedListener(k);
        }
        if (options3Items != null && h) {
            if (l != null) {
                d_4.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int options3) {
                        l.onOptionsSelectChanged(
                                b.getCurrentItem(),
                                c.getCurrentItem(),
                                options3);
                    }
                });
            }
        }
    }

    private void c() {
    }

    private OnItemSelectedListener j;
    private OnItemSelectedListener k;

    /**
     * Sets a preset selection in linked mode. The c and d_4 adapters are rebuilt for the given
     * parents first, so option2 and option3 index the right child lists. l is not called here.
     */
    private void c(int option1, int option2, int option3) {

        if (e != null) {
            b.setCurrentItem(option1);
        }

        if (f != null) {
            c.setAdapter(new ArrayWheelAdapter<>(f.get(option1)));
            c.setCurrentItem(option2);
        }

        if (g != null) {
            d_4.setAdapter(new ArrayWheelAdapter<>(g.get(option1).get(option2)));
            d_4.setCurrentItem(option3);
        }
    }

    /**
     * Only affects later calls to b(List, List, List) and a(int, int, int).
     */
    public void d(boolean linkage) {
        this.h = linkage;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void a(String label1, String label2, String label3) {
        if (label1 != null) {
            b.setLabel(label1);
        }
        if (label2 != null) {
            c.setLabel(label2);
        }
        if (label3 != null) {
            d_4.setLabel(label3);
        }
    }

    /**
     * 设置X轴偏移量
     */
    public void b(int option1, int option2, int option3) {
        b.setTextXOffset(option1);
        c.setTextXOffset(option2);
        d_4.setTextXOffset(option3);
    }

    /**
     * 设置每页显示的条目数
     */
    public void b(int count) {
        b.setItemsVisibleCount(count);
        c.setItemsVisibleCount(count);
        d_4.setItemsVisibleCount(count);
    }

    /**
     * 设置透明渐变
     */
    public void b(boolean alphaGradient) {
        b.setAlphaGradient(alphaGradient);
        c.setAlphaGradient(alphaGradient);
        d_4.setAlphaGradient(alphaGradient);
    }


    public void c(int textColorCenter) {
        b.setTextColorCenter(textColorCenter);
        c.setTextColorCenter(textColorCenter);
        d_4.setTextColorCenter(textColorCenter);
    }

    public void a(int dividerColor) {
        b.setDividerColor(dividerColor);
        c.setDividerColor(dividerColor);
        d_4.setDividerColor(dividerColor);
    }

    public void a(WheelView.DividerType dividerType) {
        b.setDividerType(dividerType);
        c.setDividerType(dividerType);
        d_4.setDividerType(dividerType);
    }

    public void a(float lineSpacingMultiplier) {
        b.setLineSpacingMultiplier(lineSpacingMultiplier);
        c.setLineSpacingMultiplier(lineSpacingMultiplier);
        d_4.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void a(boolean visible) {
        b.isCenterLabel(visible);
        c.isCenterLabel(visible);
        d_4.isCenterLabel(visible);
    }

    /**
     * 设置文字的字体样式
     */
    public void a(Typeface font) {
        b.setTypeface(font);
        c.setTypeface(font);
        d_4.setTypeface(font);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1 第一级
     * @param cyclic2 第二级
     * @param cyclic3 第三级
     */
    public void a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        b.setCyclic(cyclic1);
        c.setCyclic(cyclic2);
        d_4.setCyclic(cyclic3);
    }

    /**
     * 设置默认选中项
     */
    public void a(int option1, int option2, int option3) {
        // Linked mode must swap the child adapters before the indices are set; unlinked mode only
        // moves the wheels.
        if (h) {
            c(option1, option2, option3);
        } else {
            b.setCurrentItem(option1);
            c.setCurrentItem(option2);
            d_4.setCurrentItem(option3);
        }
    }

    /**
     * 获取选中项位置索引
     */
    public int[] a() {
        // A child index beyond its current list is reported as 0. For example, if b is at 1,
        // f.get(1) has 2 items and c is at 4, the result is {1, 0, …}.
        int[] currentItems = new int[3];
        currentItems[0] = b.getCurrentItem();
        if (f != null && f.size() > 0) {
            currentItems[1] = c.getCurrentItem() > (f.get(currentItems[0])).size() - 1 ? 0 : c.getCurrentItem();
        } else {
            currentItems[1] = c.getCurrentItem();
        }
        if (g != null && g.size() > 0) {
            currentItems[2] = d_4.getCurrentItem() > (g.get(currentItems[0])).get(currentItems[1]).size() - 1 ? 0 : d_4.getCurrentItem();
        } else {
            currentItems[2] = d_4.getCurrentItem();
        }
        return currentItems;
    }


    /**
     * 设置选项选中监听
     */
    public void a(OnOptionsSelectChangeListener optionsSelectListener) {
        // Must be set before either list method runs, because the listeners there are only
        // attached when l is present.
        this.l = optionsSelectListener;
    }

}
