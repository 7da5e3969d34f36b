/*
 * Checks the way BaseActivity carries an object through an intent as JSON. A product-list item
 * written with putJsonDataToIntent is read back by getIntentJsonObject as a ProductVO, a different
 * class that shares the id, name and rate fields. An intent without that JSON gives null.
 */
package com.belvifen.kqjr.activity.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.ProductPage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void listItemPutIntoTheIntentIsReadBackAsProduct() {
        // A product-list item as the server sends it, passed on to a screen that reads a ProductVO.
        ProductPage.InvestmentPageVOBean.ContentBean item = new Gson().fromJson(
                "{\"id\":7,\"name\":\"新手标\",\"rate\":0.085}", ProductPage.InvestmentPageVOBean.ContentBean.class);
        Intent intent = BaseActivity.putJsonDataToIntent(item, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));

        // The activity is only built, not set up, so getIntentJsonObject must work from the intent
        // alone, before onCreate.
        ProductVO product = Robolectric.buildActivity(BaseActivity.class, intent).get().getIntentJsonObject(ProductVO.class);

        assertEquals(7, product.getId());
        assertEquals("新手标", product.getName());
        // A delta of 0 requires the rate to come back exactly as sent.
        assertEquals(0.085, product.getRate(), 0);
    }

    @Test
    public void intentWithoutJsonGivesNull() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
        assertNull(Robolectric.buildActivity(BaseActivity.class, intent).get().getIntentJsonObject(ProductVO.class));
    }
}
