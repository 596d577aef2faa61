/*
 * Defines a GLSL fragment shader for a photo-filter look and the five lookup images it samples.
 * Each pixel of the main image runs through a per-channel lookup, a fixed colour matrix, a blowout
 * lookup blended by distance from the centre, a contrast lookup, a half-weight luminance lookup
 * and a final screen lookup. The constructor hands the shader source to IFImageFilter and then
 * registers the drawables that feed the extra samplers.
 */
package com.app.wearwatchface.filter;

import android.content.Context;

import com.app.wearwatchface.R;

public class IFBrannanFilter extends IFImageFilter {
    /**
     * Every lookup reads at y = 0.5 with a channel value as x, so each image works as a
     * one-dimensional table. tc maps the texture coordinate from [0,1] to [-1,1], and d is its
     * squared length. At the centre d = 0, so mix takes the blowout sample fully. At a corner tc =
     * (1,1) gives d = 2, smoothstep clamps that to 1, and the texel without blowout is kept. The
     * luma weights .3, .59 and .11 add up to 1, so a white texel (1,1,1) looks up x = 1.0 before
     * being averaged equally with the lookup result.
     */
    private static final String SHADER = "\n" +
            " precision lowp float;\n" +
            " \n" +
            " varying highp vec2 textureCoordinate;\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2;  //process\n" +
            " uniform sampler2D inputImageTexture3;  //blowout\n" +
            " uniform sampler2D inputImageTexture4;  //contrast\n" +
            " uniform sampler2D inputImageTexture5;  //luma\n" +
            " uniform sampler2D inputImageTexture6;  //screen\n" +
            " \n" +
            " mat3 saturateMatrix = mat3(\n" +
            "                            1.105150,\n" +
            "                            -0.044850,\n" +
            "                            -0.046000,\n" +
            "                            -0.088050,\n" +
            "                            1.061950,\n" +
            "                            -0.089200,\n" +
            "                            -0.017100,\n" +
            "                            -0.017100,\n" +
            "                            1.132900);\n" +
            " \n" +
            " vec3 luma = vec3(.3, .59, .11);\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "     \n" +
            "     vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "     \n" +
            "     vec2 lookup;\n" +
            "     lookup.y = 0.5;\n" +
            "     lookup.x = texel.r;\n" +
            "     texel.r = texture2D(inputImageTexture2, lookup).r;\n" +
            "     lookup.x = texel.g;\n" +
            "     texel.g = texture2D(inputImageTexture2, lookup).g;\n" +
            "     lookup.x = texel.b;\n" +
            "     texel.b = texture2D(inputImageTexture2, lookup).b;\n" +
            "     \n" +
            "     texel = saturateMatrix * texel;\n" +
            "     \n" +
            "     \n" +
            "     vec2 tc = (2.0 * textureCoordinate) - 1.0;\n" +
            "     float d = dot(tc, tc);\n" +
            "     vec3 sampled;\n" +
            "     lookup.y = 0.5;\n" +
            "     lookup.x = texel.r;\n" +
            "     sampled.r = texture2D(inputImageTexture3, lookup).r;\n" +
            "     lookup.x = texel.g;\n" +
            "     sampled.g = texture2D(inputImageTexture3, lookup).g;\n" +
            "     lookup.x = texel.b;\n" +
            "     sampled.b = texture2D(inputImageTexture3, lookup).b;\n" +
            "     float value = smoothstep(0.0, 1.0, d);\n" +
            "     texel = mix(sampled, texel, value);\n" +
            "     \n" +
            "     lookup.x = texel.r;\n" +
            "     texel.r = texture2D(inputImageTexture4, lookup).r;\n" +
            "     lookup.x = texel.g;\n" +
            "     texel.g = texture2D(inputImageTexture4, lookup).g;\n" +
            "     lookup.x = texel.b;\n" +
            "     texel.b = texture2D(inputImageTexture4, lookup).b;\n" +
            "     \n" +
            "     \n" +
            "     lookup.x = dot(texel, luma);\n" +
            "     texel = mix(texture2D(inputImageTexture5, lookup).rgb, texel, .5);\n" +
            "\n" +
            "     lookup.x = texel.r;\n" +
            "     texel.r = texture2D(inputImageTexture6, lookup).r;\n" +
            "     lookup.x = texel.g;\n" +
            "     texel.g = texture2D(inputImageTexture6, lookup).g;\n" +
            "     lookup.x = texel.b;\n" +
            "     texel.b = texture2D(inputImageTexture6, lookup).b;\n" +
            "     \n" +
            "     gl_FragColor = vec4(texel, 1.0);\n" +
            " }\n";

    /**
     * setRes runs after the super call, so the textures are added to a filter that already holds
     * the shader source.
     */
    public IFBrannanFilter(Context context) {
        super(context, SHADER);
        setRes();
    }

    /**
     * The calls follow the order process, blowout, contrast, luma, screen that the shader's
     * comments give for inputImageTexture2 through inputImageTexture6. Keep the two lists in step
     * when adding, removing or moving a texture.
     */
    private void setRes() {
        addInputTexture(R.drawable.brannan_process);
        addInputTexture(R.drawable.brannan_blowout);
        addInputTexture(R.drawable.brannan_contrast);
        addInputTexture(R.drawable.brannan_luma);
        addInputTexture(R.drawable.brannan_screen);
    }
}
